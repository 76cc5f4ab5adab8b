/*
 * Holds one registry's ARN, name and tag map as read-only values, created only through the nested
 * Builder. The companion invoke runs a block on a fresh Builder and then builds, while copy seeds
 * a Builder from an existing instance first. The constructor reads each builder field once, so
 * setting builder fields after build leaves the instance unchanged. Equality, hashing and toString
 * all cover the same three fields.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RegistrySummary private constructor(builder: Builder) {
    public val registryArn: kotlin.String? = builder.registryArn

    public val registryName: kotlin.String? = builder.registryName

    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RegistrySummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("RegistrySummary(")
        append("registryArn=$registryArn,")
        append("registryName=$registryName,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field hashes to 0, so an instance with all three fields null has hash
        // 31*(31*0+0)+0 = 0.
        var result = registryArn.hashCode()
        result = 31 * result + (registryName.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RegistrySummary

        if (registryArn != other.registryArn) return false
        if (registryName != other.registryName) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * With the default empty block, this returns a new instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RegistrySummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var registryArn: kotlin.String? = null

        public var registryName: kotlin.String? = null

        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RegistrySummary) : this() {
            // Seeds every field from the source, so copy changes only what its block sets.
            this.registryArn = x.registryArn
            this.registryName = x.registryName
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): RegistrySummary = RegistrySummary(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
