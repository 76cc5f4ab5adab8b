/*
 * Immutable request of three optional fields: a Boolean crossAccount, a description and a
 * discovererId. It is made through a Builder by invoke or copy, with no checks at build time, and
 * all three fields drive equals, hashCode and toString.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateDiscovererRequest private constructor(builder: Builder) {
    /**
     * Nullable Boolean keeps three states; null stays distinct from false in equals and in
     * toString.
     */
    public val crossAccount: kotlin.Boolean? = builder.crossAccount

    public val description: kotlin.String? = builder.description

    public val discovererId: kotlin.String? = builder.discovererId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateDiscovererRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateDiscovererRequest(")
        append("crossAccount=$crossAccount,")
        append("description=$description,")
        append("discovererId=$discovererId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Boolean hash is 1231 for true and 1237 for false, and null gives 0; crossAccount = true
        // with the rest null yields 1231 * 31 * 31 = 1182991.
        var result = crossAccount.hashCode()
        result = 31 * result + (description.hashCode())
        result = 31 * result + (discovererId.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateDiscovererRequest

        if (crossAccount != other.crossAccount) return false
        if (description != other.description) return false
        if (discovererId != other.discovererId) return false

        return true
    }

    /**
     * copy { description = "x" } keeps crossAccount and discovererId from this request.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateDiscovererRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var crossAccount: kotlin.Boolean? = null

        public var description: kotlin.String? = null

        public var discovererId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi so the inline copy can call it from other modules.
        @PublishedApi
        internal constructor(x: UpdateDiscovererRequest) : this() {
            this.crossAccount = x.crossAccount
            this.description = x.description
            this.discovererId = x.discovererId
        }

        @PublishedApi
        internal fun build(): UpdateDiscovererRequest = UpdateDiscovererRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
