/*
 * Wraps the nullable registryName that deleteResourcePolicy sends. It has the same single field as
 * DeleteRegistryRequest but is a separate type, so the two never compare equal.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteResourcePolicyRequest private constructor(builder: Builder) {
    /**
     * Null unless the builder block sets it; nothing here checks that it was set before the
     * request is sent.
     */
    public val registryName: kotlin.String? = builder.registryName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteResourcePolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteResourcePolicyRequest(")
        append("registryName=$registryName")
        append(")")
    }

    /**
     * The hash is registryName's hash, or 0 when null, which matches equals comparing only that
     * field.
     */
    override fun hashCode(): kotlin.Int {
        return registryName.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteResourcePolicyRequest

        if (registryName != other.registryName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteResourcePolicyRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var registryName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteResourcePolicyRequest) : this() {
            this.registryName = x.registryName
        }

        @PublishedApi
        internal fun build(): DeleteResourcePolicyRequest = DeleteResourcePolicyRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
