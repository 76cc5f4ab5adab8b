/*
 * Immutable request carrying one optional discovererId, constructed only by applying a block to a
 * Builder via invoke or copy; the id alone drives equality, hashing and printing.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StopDiscovererRequest private constructor(builder: Builder) {
    public val discovererId: kotlin.String? = builder.discovererId

    public companion object {
        /**
         * Every call makes a new Builder, so separate calls never share state.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StopDiscovererRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StopDiscovererRequest(")
        append("discovererId=$discovererId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null id hashes to 0 through Kotlin's nullable hashCode.
        return discovererId.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Exact runtime class required, so a StartDiscovererRequest with the same id is not equal.
        if (other == null || this::class != other::class) return false

        other as StopDiscovererRequest

        if (discovererId != other.discovererId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StopDiscovererRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var discovererId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi so the public inline copy may call this internal constructor.
        @PublishedApi
        internal constructor(x: StopDiscovererRequest) : this() {
            this.discovererId = x.discovererId
        }

        @PublishedApi
        internal fun build(): StopDiscovererRequest = StopDiscovererRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
