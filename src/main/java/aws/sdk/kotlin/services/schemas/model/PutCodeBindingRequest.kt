/*
 * Immutable request carrying language, registry name, schema name and schema version, all nullable
 * and unchecked at build time. Instances come from the companion invoke or from copy, both of
 * which fill a Builder and call build(), which passes the Builder to the private constructor to
 * read once. equals, hashCode and toString cover the four fields in the same order.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutCodeBindingRequest private constructor(builder: Builder) {
    public val language: kotlin.String? = builder.language

    public val registryName: kotlin.String? = builder.registryName

    public val schemaName: kotlin.String? = builder.schemaName

    public val schemaVersion: kotlin.String? = builder.schemaVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutCodeBindingRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutCodeBindingRequest(")
        append("language=$language,")
        append("registryName=$registryName,")
        append("schemaName=$schemaName,")
        append("schemaVersion=$schemaVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Field order matters: with all fields null the hash is 0, and reordering these lines
        // would change every hash without changing equality.
        var result = language.hashCode()
        result = 31 * result + (registryName.hashCode())
        result = 31 * result + (schemaName.hashCode())
        result = 31 * result + (schemaVersion.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutCodeBindingRequest

        if (language != other.language) return false
        if (registryName != other.registryName) return false
        if (schemaName != other.schemaName) return false
        if (schemaVersion != other.schemaVersion) return false

        return true
    }

    /**
     * The block sees a Builder already holding this request's values, so setting only
     * schemaVersion yields a request that differs just in that field.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutCodeBindingRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var language: kotlin.String? = null

        public var registryName: kotlin.String? = null

        public var schemaName: kotlin.String? = null

        public var schemaVersion: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi is required because the public inline copy calls this internal constructor
        // from caller code.
        @PublishedApi
        internal constructor(x: PutCodeBindingRequest) : this() {
            this.language = x.language
            this.registryName = x.registryName
            this.schemaName = x.schemaName
            this.schemaVersion = x.schemaVersion
        }

        @PublishedApi
        internal fun build(): PutCodeBindingRequest = PutCodeBindingRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
