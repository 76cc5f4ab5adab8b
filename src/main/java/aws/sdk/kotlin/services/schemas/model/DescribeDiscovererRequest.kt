/*
 * An immutable request value carrying one optional discoverer ID, built through its nested Builder
 * in the same way as the code-binding request. The companion invoke starts from an empty Builder
 * and copy starts from an existing request, and both go through build into the private
 * constructor. Equality, hashing and the printed form depend only on the ID.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeDiscovererRequest private constructor(builder: Builder) {
    /**
     * The ID of the discoverer.
     */
    public val discovererId: kotlin.String? = builder.discovererId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeDiscovererRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeDiscovererRequest(")
        append("discovererId=$discovererId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash is the ID's own hash, or 0 when the ID is null, so two requests with equal IDs,
        // or with both IDs null, always hash the same.
        return discovererId?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeDiscovererRequest

        if (discovererId != other.discovererId) return false

        return true
    }

    /**
     * Create a copy of this [DescribeDiscovererRequest] with any fields in the provided [block] overridden
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeDiscovererRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ID of the discoverer.
         */
        public var discovererId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeDiscovererRequest) : this() {
            // Seeding the ID here means that a copy whose block sets nothing keeps the original
            // ID.
            this.discovererId = x.discovererId
        }

        @PublishedApi
        internal fun build(): DescribeDiscovererRequest = DescribeDiscovererRequest(this)

        // No field is checked or changed here, and the same builder is returned.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
