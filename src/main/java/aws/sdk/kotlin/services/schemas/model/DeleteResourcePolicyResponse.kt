/*
 * Represents an empty response. A caller's block configures a Builder that has no properties,
 * build wraps the result, and the equality and text methods depend only on the runtime class.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteResourcePolicyResponse private constructor(builder: Builder) {

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteResourcePolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString  {
        append("DeleteResourcePolicyResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteResourcePolicyResponse

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        /**
         * The given instance is never read: with no fields there is nothing to copy, so this
         * produces the same empty builder as the no-argument constructor.
         */
        @PublishedApi
        internal constructor(x: DeleteResourcePolicyResponse) : this()

        @PublishedApi
        internal fun build(): DeleteResourcePolicyResponse = DeleteResourcePolicyResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
