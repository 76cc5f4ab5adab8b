/*
 * Holds the inputs of a createDiscoverer call as an immutable value whose four fields may each be
 * null. Instances come only from the companion's invoke, which runs a DSL block on a fresh
 * Builder, or from copy, which starts the Builder from an existing request. Both end in build,
 * which hands the Builder to the private constructor. equals, hashCode and toString all cover the
 * same four fields in the same order.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateDiscovererRequest private constructor(builder: Builder) {
    public val crossAccount: kotlin.Boolean? = builder.crossAccount

    public val description: kotlin.String? = builder.description

    public val sourceArn: kotlin.String? = builder.sourceArn

    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateDiscovererRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateDiscovererRequest(")
        append("crossAccount=$crossAccount,")
        append("description=$description,")
        append("sourceArn=$sourceArn,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Null fields hash to 0. A request with only sourceArn set therefore hashes to 31 *
     * sourceArn.hashCode(): 0 and 0 before it, then one more step for the null tags.
     */
    override fun hashCode(): kotlin.Int {
        var result = crossAccount.hashCode()
        result = 31 * result + (description.hashCode())
        result = 31 * result + (sourceArn.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateDiscovererRequest

        if (crossAccount != other.crossAccount) return false
        if (description != other.description) return false
        if (sourceArn != other.sourceArn) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateDiscovererRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var crossAccount: kotlin.Boolean? = null

        public var description: kotlin.String? = null

        public var sourceArn: kotlin.String? = null

        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateDiscovererRequest) : this() {
            this.crossAccount = x.crossAccount
            this.description = x.description
            this.sourceArn = x.sourceArn
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateDiscovererRequest = CreateDiscovererRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
