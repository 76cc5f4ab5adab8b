/*
 * Immutable response pairing an optional discovererId with an optional DiscovererState, built
 * through a Builder by invoke or copy. Both fields take part in equals, hashCode and toString.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartDiscovererResponse private constructor(builder: Builder) {
    public val discovererId: kotlin.String? = builder.discovererId

    public val state: DiscovererState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StartDiscovererResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StartDiscovererResponse(")
        append("discovererId=$discovererId,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With discovererId null the hash is just state's hash, since 31 * 0 + h = h.
        var result = discovererId.hashCode()
        result = 31 * result + (state.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Exact class match: a StopDiscovererResponse with the same id and state still compares
        // unequal.
        if (other == null || this::class != other::class) return false

        other as StartDiscovererResponse

        if (discovererId != other.discovererId) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Copies via Builder(this), so copy { state = s } changes only the state.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StartDiscovererResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var discovererId: kotlin.String? = null

        public var state: DiscovererState? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi internal so the inline copy can reach it from calling code.
        @PublishedApi
        internal constructor(x: StartDiscovererResponse) : this() {
            this.discovererId = x.discovererId
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): StartDiscovererResponse = StartDiscovererResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
