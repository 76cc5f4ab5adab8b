/*
 * Holds what createRegistry returns: description, registryArn, registryName and tags, all
 * nullable. The example reads registryArn from it to tag the new registry and list its tags.
 * Construction, copy, equality and hashing follow the same Builder pattern as the request types,
 * taking the four fields in declaration order.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateRegistryResponse private constructor(builder: Builder) {
    public val description: kotlin.String? = builder.description

    /**
     * Nullable like every field here. Callers that pass it on, as the example does for
     * resourceArn, pass null through when the response lacks it.
     */
    public val registryArn: kotlin.String? = builder.registryArn

    public val registryName: kotlin.String? = builder.registryName

    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateRegistryResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateRegistryResponse(")
        append("description=$description,")
        append("registryArn=$registryArn,")
        append("registryName=$registryName,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = description.hashCode()
        result = 31 * result + (registryArn.hashCode())
        result = 31 * result + (registryName.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    /**
     * Fields are compared with ==, which handles nulls, so two responses with all fields null are
     * equal. tags compare by map contents, not identity.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateRegistryResponse

        if (description != other.description) return false
        if (registryArn != other.registryArn) return false
        if (registryName != other.registryName) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * With the default empty block, copy yields a new response equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateRegistryResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var description: kotlin.String? = null

        public var registryArn: kotlin.String? = null

        public var registryName: kotlin.String? = null

        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateRegistryResponse) : this() {
            this.description = x.description
            this.registryArn = x.registryArn
            this.registryName = x.registryName
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateRegistryResponse = CreateRegistryResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
