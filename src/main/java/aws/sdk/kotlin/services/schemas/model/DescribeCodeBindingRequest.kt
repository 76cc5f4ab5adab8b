/*
 * An immutable request value holding four optional strings, which can only be built through the
 * nested Builder. Callers either pass a lambda to the companion invoke, which starts from an empty
 * Builder, or call copy, which seeds a Builder from an existing instance so the lambda can
 * override single fields. Both paths end in build, which hands the builder to the private
 * constructor, where each property reads its builder field once. equals, hashCode and toString all
 * use the four fields, so two requests with the same values are equal and hash alike.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeCodeBindingRequest private constructor(builder: Builder) {
    /**
     * The language of the code binding.
     */
    public val language: kotlin.String? = builder.language
    /**
     * The name of the registry.
     */
    public val registryName: kotlin.String? = builder.registryName
    /**
     * The name of the schema.
     */
    public val schemaName: kotlin.String? = builder.schemaName
    /**
     * The version of the schema.
     */
    public val schemaVersion: kotlin.String? = builder.schemaVersion

    public companion object {
        /**
         * The block runs against a fresh Builder whose fields all start as null, so any field the
         * block does not set stays null in the built request.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeCodeBindingRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeCodeBindingRequest(")
        append("language=$language,")
        append("registryName=$registryName,")
        append("schemaName=$schemaName,")
        append("schemaVersion=$schemaVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Each null field counts as 0, and every later field is added after multiplying by 31, so
        // field order changes the result; with all four fields null the hash is 0.
        var result = language?.hashCode() ?: 0
        result = 31 * result + (registryName?.hashCode() ?: 0)
        result = 31 * result + (schemaName?.hashCode() ?: 0)
        result = 31 * result + (schemaVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requiring the exact runtime class makes the cast below succeed for every object that
        // gets past this check.
        if (other == null || this::class != other::class) return false

        other as DescribeCodeBindingRequest

        if (language != other.language) return false
        if (registryName != other.registryName) return false
        if (schemaName != other.schemaName) return false
        if (schemaVersion != other.schemaVersion) return false

        return true
    }

    /**
     * Create a copy of this [DescribeCodeBindingRequest] with any fields in the provided [block] overridden
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeCodeBindingRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The language of the code binding.
         */
        public var language: kotlin.String? = null

        /**
         * The name of the registry.
         */
        public var registryName: kotlin.String? = null

        /**
         * The name of the schema.
         */
        public var schemaName: kotlin.String? = null

        /**
         * The version of the schema.
         */
        public var schemaVersion: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Being @PublishedApi lets the public inline copy call this constructor, which carries all
        // four current values over before the copy block runs.
        @PublishedApi
        internal constructor(x: DescribeCodeBindingRequest) : this() {
            this.language = x.language
            this.registryName = x.registryName
            this.schemaName = x.schemaName
            this.schemaVersion = x.schemaVersion
        }

        @PublishedApi
        internal fun build(): DescribeCodeBindingRequest = DescribeCodeBindingRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
