/*
 * Holds the optional description and registry name for an update-registry call as an immutable
 * value. Instances come only from a Builder, either a fresh one through the companion invoke or
 * one seeded from an existing request through copy. build() reads the builder's fields once into
 * read-only properties.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateRegistryRequest private constructor(builder: Builder) {
    public val description: kotlin.String? = builder.description

    public val registryName: kotlin.String? = builder.registryName

    public companion object {
        /**
         * Lets callers write UpdateRegistryRequest { registryName = "r" }; any field the block
         * leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateRegistryRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateRegistryRequest(")
        append("description=$description,")
        append("registryName=$registryName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null property hashes as 0, so a request with both fields null hashes to 31 * 0 + 0 =
        // 0.
        var result = description.hashCode()
        result = 31 * result + (registryName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateRegistryRequest

        if (description != other.description) return false
        if (registryName != other.registryName) return false

        return true
    }

    /**
     * Seeds a builder from this instance, applies the block and builds a new request, so this
     * instance is never changed.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateRegistryRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var description: kotlin.String? = null

        public var registryName: kotlin.String? = null

        // @PublishedApi lets the public inline copy call these internal members from callers'
        // code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateRegistryRequest) : this() {
            this.description = x.description
            this.registryName = x.registryName
        }

        @PublishedApi
        internal fun build(): UpdateRegistryRequest = UpdateRegistryRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
