package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutResourcePolicyResponse private constructor(builder: Builder) {
    /**
     * The resource-based policy.
     */
    public val policy: kotlin.String? = builder.policy

    /**
     * A resource policy unique identifier. This should usually be traced to the last iteration of the same resource policy.
     */
    public val revisionId: kotlin.String? = builder.revisionId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutResourcePolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutResourcePolicyResponse(")
        append("policy=$policy,")
        append("revisionId=$revisionId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field adds 0. With both fields null the hash is 0. With only revisionId set, the
        // result is 31 * 0 plus revisionId's own hash, so it equals that hash.
        var result = policy.hashCode()
        result = 31 * result + (revisionId.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // This needs an exact class match, so an object of any other class is unequal even if its
        // fields match.
        if (other == null || this::class != other::class) return false

        other as PutResourcePolicyResponse

        if (policy != other.policy) return false
        if (revisionId != other.revisionId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutResourcePolicyResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The resource-based policy.
         */
        public var policy: kotlin.String? = null

        /**
         * A resource policy unique identifier. This should usually be traced to the last iteration of the same resource policy.
         */
        public var revisionId: kotlin.String? = null

        // Published so the inline copy can create the builder from outside the module.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutResourcePolicyResponse) : this() {
            this.policy = x.policy
            this.revisionId = x.revisionId
        }

        @PublishedApi
        internal fun build(): PutResourcePolicyResponse = PutResourcePolicyResponse(this)

        // Neither field is required, so the builder is returned as it is.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
