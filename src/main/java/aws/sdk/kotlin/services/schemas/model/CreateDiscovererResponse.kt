/*
 * Holds what a createDiscoverer call returns: seven nullable fields, including the discoverer's
 * ARN, id and DiscovererState. It is built like the request, through the companion invoke or copy
 * filling a Builder that build passes to the private constructor. That constructor reads each
 * Builder var once, so reassigning a Builder var afterwards leaves a built response unchanged.
 * equals and hashCode use the same seven fields, so equal responses get equal hashes.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateDiscovererResponse private constructor(builder: Builder) {
    public val crossAccount: kotlin.Boolean? = builder.crossAccount

    public val description: kotlin.String? = builder.description

    public val discovererArn: kotlin.String? = builder.discovererArn

    public val discovererId: kotlin.String? = builder.discovererId

    public val sourceArn: kotlin.String? = builder.sourceArn

    /**
     * Typed as the DiscovererState enum, whose two entries are Started and Stopped.
     */
    public val state: DiscovererState? = builder.state

    /**
     * The map is kept by reference, exactly as the Builder held it, not copied.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateDiscovererResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateDiscovererResponse(")
        append("crossAccount=$crossAccount,")
        append("description=$description,")
        append("discovererArn=$discovererArn,")
        append("discovererId=$discovererId,")
        append("sourceArn=$sourceArn,")
        append("state=$state,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with null
     * counting as 0. With only state set to Stopped and everything else null, the result is
     * Stopped.hashCode() * 31, since tags is the one field after state.
     */
    override fun hashCode(): kotlin.Int {
        var result = crossAccount.hashCode()
        result = 31 * result + (description.hashCode())
        result = 31 * result + (discovererArn.hashCode())
        result = 31 * result + (discovererId.hashCode())
        result = 31 * result + (sourceArn.hashCode())
        result = 31 * result + (state.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps equals symmetric. Because the class is final, only
        // another CreateDiscovererResponse can pass.
        if (other == null || this::class != other::class) return false

        other as CreateDiscovererResponse

        if (crossAccount != other.crossAccount) return false
        if (description != other.description) return false
        if (discovererArn != other.discovererArn) return false
        if (discovererId != other.discovererId) return false
        if (sourceArn != other.sourceArn) return false
        if (state != other.state) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateDiscovererResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var crossAccount: kotlin.Boolean? = null

        public var description: kotlin.String? = null

        public var discovererArn: kotlin.String? = null

        public var discovererId: kotlin.String? = null

        public var sourceArn: kotlin.String? = null

        public var state: DiscovererState? = null

        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateDiscovererResponse) : this() {
            this.crossAccount = x.crossAccount
            this.description = x.description
            this.discovererArn = x.discovererArn
            this.discovererId = x.discovererId
            this.sourceArn = x.sourceArn
            this.state = x.state
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateDiscovererResponse = CreateDiscovererResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
