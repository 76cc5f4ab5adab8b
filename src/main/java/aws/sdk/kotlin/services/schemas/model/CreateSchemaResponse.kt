/*
 * Holds what createSchema returns: eight nullable fields, among them the schema's ARN, version
 * string, Type and two Instant timestamps. It is built and copied through the same Builder path as
 * the other model types. equals, hashCode and toString all cover the eight fields in declaration
 * order, so two responses are equal exactly when each pair of fields is equal by ==.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CreateSchemaResponse private constructor(builder: Builder) {
    public val description: kotlin.String? = builder.description

    /**
     * lastModified and versionCreatedDate are separate Instant fields, and either may be null
     * independently of the other.
     */
    public val lastModified: Instant? = builder.lastModified

    public val schemaArn: kotlin.String? = builder.schemaArn

    public val schemaName: kotlin.String? = builder.schemaName

    /**
     * Typed as a string, not a number, so versions compare and hash as text.
     */
    public val schemaVersion: kotlin.String? = builder.schemaVersion

    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public val type: Type? = builder.type

    public val versionCreatedDate: Instant? = builder.versionCreatedDate

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSchemaResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateSchemaResponse(")
        append("description=$description,")
        append("lastModified=$lastModified,")
        append("schemaArn=$schemaArn,")
        append("schemaName=$schemaName,")
        append("schemaVersion=$schemaVersion,")
        append("tags=$tags,")
        append("type=$type,")
        append("versionCreatedDate=$versionCreatedDate")
        append(")")
    }

    /**
     * Eight fields mean eight steps. With only schemaName "x" set, the hash is 120 * 31^4 =
     * 110,822,520, since four fields follow schemaName. Larger values wrap around in Int
     * arithmetic without error.
     */
    override fun hashCode(): kotlin.Int {
        var result = description.hashCode()
        result = 31 * result + (lastModified.hashCode())
        result = 31 * result + (schemaArn.hashCode())
        result = 31 * result + (schemaName.hashCode())
        result = 31 * result + (schemaVersion.hashCode())
        result = 31 * result + (tags.hashCode())
        result = 31 * result + (type.hashCode())
        result = 31 * result + (versionCreatedDate.hashCode())
        return result
    }

    /**
     * The identity check returns early for the same instance before any field is compared.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateSchemaResponse

        if (description != other.description) return false
        if (lastModified != other.lastModified) return false
        if (schemaArn != other.schemaArn) return false
        if (schemaName != other.schemaName) return false
        if (schemaVersion != other.schemaVersion) return false
        if (tags != other.tags) return false
        if (type != other.type) return false
        if (versionCreatedDate != other.versionCreatedDate) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateSchemaResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var description: kotlin.String? = null

        public var lastModified: Instant? = null

        public var schemaArn: kotlin.String? = null

        public var schemaName: kotlin.String? = null

        public var schemaVersion: kotlin.String? = null

        public var tags: Map<kotlin.String, kotlin.String>? = null

        public var type: Type? = null

        public var versionCreatedDate: Instant? = null

        @PublishedApi
        internal constructor()

        // Because copy starts from these values, a copy block only has to set the fields it
        // changes.
        @PublishedApi
        internal constructor(x: CreateSchemaResponse) : this() {
            this.description = x.description
            this.lastModified = x.lastModified
            this.schemaArn = x.schemaArn
            this.schemaName = x.schemaName
            this.schemaVersion = x.schemaVersion
            this.tags = x.tags
            this.type = x.type
            this.versionCreatedDate = x.versionCreatedDate
        }

        @PublishedApi
        internal fun build(): CreateSchemaResponse = CreateSchemaResponse(this)

        // Returns the same Builder without changing any field.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
