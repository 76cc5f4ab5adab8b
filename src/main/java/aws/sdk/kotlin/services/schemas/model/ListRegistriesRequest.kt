/*
 * Immutable request holding four optional fields, made only through its Builder. The companion
 * invoke or copy fills a Builder and build() hands it to the private constructor, which reads each
 * field once. No check runs at build time, so absent values stay null, and equals, hashCode and
 * toString cover the same four fields.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListRegistriesRequest private constructor(builder: Builder) {
    public val limit: kotlin.Int? = builder.limit

    public val nextToken: kotlin.String? = builder.nextToken

    public val registryNamePrefix: kotlin.String? = builder.registryNamePrefix

    public val scope: kotlin.String? = builder.scope

    public companion object {
        /**
         * Runs block on a fresh Builder whose fields start null, so anything the block leaves
         * unset is null in the result.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListRegistriesRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListRegistriesRequest(")
        append("limit=$limit,")
        append("nextToken=$nextToken,")
        append("registryNamePrefix=$registryNamePrefix,")
        append("scope=$scope")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null fields hash as 0 through Kotlin's nullable hashCode; with limit = 5 and the rest
        // null the steps give 5, 155, 4805, 148955.
        var result = limit.hashCode()
        result = 31 * result + (nextToken.hashCode())
        result = 31 * result + (registryNamePrefix.hashCode())
        result = 31 * result + (scope.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares runtime classes exactly, so only another ListRegistriesRequest can be equal.
        if (other == null || this::class != other::class) return false

        other as ListRegistriesRequest

        if (limit != other.limit) return false
        if (nextToken != other.nextToken) return false
        if (registryNamePrefix != other.registryNamePrefix) return false
        if (scope != other.scope) return false

        return true
    }

    /**
     * Seeds a Builder from this instance, so fields the block does not touch keep their current
     * values; this object itself is never changed.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListRegistriesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var limit: kotlin.Int? = null

        public var nextToken: kotlin.String? = null

        public var registryNamePrefix: kotlin.String? = null

        public var scope: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListRegistriesRequest) : this() {
            this.limit = x.limit
            this.nextToken = x.nextToken
            this.registryNamePrefix = x.registryNamePrefix
            this.scope = x.scope
        }

        @PublishedApi
        internal fun build(): ListRegistriesRequest = ListRegistriesRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
