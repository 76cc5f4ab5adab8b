package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutResourcePolicyRequest private constructor(builder: Builder) {
    /**
     * The resource-based policy.
     */
    public val policy: kotlin.String? = builder.policy

    /**
     * The name of the schema registry.
     */
    public val registryName: kotlin.String? = builder.registryName

    /**
     * A resource policy unique identifier. This should usually be traced to the last iteration of the same resource policy.
     */
    public val revisionId: kotlin.String? = builder.revisionId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutResourcePolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutResourcePolicyRequest(")
        append("policy=$policy,")
        append("registryName=$registryName,")
        append("revisionId=$revisionId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Kotlin's hashCode on a null value gives 0, so a request with every field null hashes to
        // 0. Keep the fields here the same as those compared in equals.
        var result = policy.hashCode()
        result = 31 * result + (registryName.hashCode())
        result = 31 * result + (revisionId.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutResourcePolicyRequest

        if (policy != other.policy) return false
        if (registryName != other.registryName) return false
        if (revisionId != other.revisionId) return false

        return true
    }

    /**
     * The builder starts with this request's current values, so the block only sets what changes.
     * The original request keeps its own values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutResourcePolicyRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The resource-based policy.
         */
        public var policy: kotlin.String? = null

        /**
         * The name of the schema registry.
         */
        public var registryName: kotlin.String? = null

        /**
         * A resource policy unique identifier. This should usually be traced to the last iteration of the same resource policy.
         */
        public var revisionId: kotlin.String? = null

        // These are internal but published because the public inline copy places calls to them,
        // and to build, into caller code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutResourcePolicyRequest) : this() {
            this.policy = x.policy
            this.registryName = x.registryName
            this.revisionId = x.revisionId
        }

        @PublishedApi
        internal fun build(): PutResourcePolicyRequest = PutResourcePolicyRequest(this)

        // No member is required, so nothing is corrected and the builder is returned unchanged.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
