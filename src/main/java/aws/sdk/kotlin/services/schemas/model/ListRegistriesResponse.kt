/*
 * Holds one page of registry summaries and the token for the next page as an immutable value. Both
 * the companion invoke and copy run a caller block on a Builder and then call build. build passes
 * the builder to the private constructor, which reads each builder field once. Equality, hashing
 * and toString cover both fields.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListRegistriesResponse private constructor(builder: Builder) {
    val nextToken: String? = builder.nextToken
    val registries: List<RegistrySummary>? = builder.registries

    companion object {
        /**
         * Any field that the block leaves unset stays null in the built response.
         */
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListRegistriesResponse(")
        append("nextToken=$nextToken,")
        append("registries=$registries")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (registries?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListRegistriesResponse

        if (nextToken != other.nextToken) return false
        if (registries != other.registries) return false

        return true
    }

    /**
     * Starts a builder from this response's values, so the block sets only what differs and this
     * instance is left unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListRegistriesResponse {
        return Builder(this).apply(block).build()
    }

    @SdkDsl
    class Builder {
        var nextToken: String? = null
        var registries: List<RegistrySummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListRegistriesResponse) : this() {
            this.nextToken = x.nextToken
            this.registries = x.registries
        }

        @PublishedApi
        internal fun build(): ListRegistriesResponse = ListRegistriesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
