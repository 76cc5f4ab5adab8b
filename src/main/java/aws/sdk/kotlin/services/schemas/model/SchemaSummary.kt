package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Every field is optional, and building one never rejects a missing value.
 */
public class SchemaSummary private constructor(builder: Builder) {
    /**
     * The date and time that Schema was last modified.
     */
    public val lastModified: Instant? = builder.lastModified

    /**
     * The ARN of the schema.
     */
    public val schemaArn: kotlin.String? = builder.schemaArn

    /**
     * The name of the schema.
     */
    public val schemaName: kotlin.String? = builder.schemaName

    /**
     * The tags associated with the schema.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    /**
     * The number of versions available for the schema.
     */
    public val versionCount: kotlin.Long? = builder.versionCount

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SchemaSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SchemaSummary(")
        append("lastModified=$lastModified,")
        append("schemaArn=$schemaArn,")
        append("schemaName=$schemaName,")
        append("tags=$tags,")
        append("versionCount=$versionCount")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Nulls add 0 and a Long hashes from its value. With only versionCount = 3 set, the result
        // is 31 * 0 plus the hash of 3L, which is 3. Keep this field order in step with equals.
        var result = lastModified.hashCode()
        result = 31 * result + (schemaArn.hashCode())
        result = 31 * result + (schemaName.hashCode())
        result = 31 * result + (tags.hashCode())
        result = 31 * result + (versionCount.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SchemaSummary

        if (lastModified != other.lastModified) return false
        if (schemaArn != other.schemaArn) return false
        if (schemaName != other.schemaName) return false
        if (tags != other.tags) return false
        if (versionCount != other.versionCount) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SchemaSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The date and time that Schema was last modified.
         */
        public var lastModified: Instant? = null

        /**
         * The ARN of the schema.
         */
        public var schemaArn: kotlin.String? = null

        /**
         * The name of the schema.
         */
        public var schemaName: kotlin.String? = null

        /**
         * The tags associated with the schema.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        /**
         * The number of versions available for the schema.
         */
        public var versionCount: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SchemaSummary) : this() {
            this.lastModified = x.lastModified
            this.schemaArn = x.schemaArn
            this.schemaName = x.schemaName
            // The tags map is shared by reference, so a copied summary sees the same map object
            // unless the block replaces it.
            this.tags = x.tags
            this.versionCount = x.versionCount
        }

        @PublishedApi
        internal fun build(): SchemaSummary = SchemaSummary(this)

        // Nothing here is required, so the builder is returned unchanged.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
