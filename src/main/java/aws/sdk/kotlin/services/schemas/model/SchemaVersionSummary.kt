/*
 * Immutable summary of a schema version: ARN, name, version string and a Type, each optional. It
 * is built through a Builder by the companion invoke or copy, with no validation, and compared,
 * hashed and printed on all four fields.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SchemaVersionSummary private constructor(builder: Builder) {
    public val schemaArn: kotlin.String? = builder.schemaArn

    public val schemaName: kotlin.String? = builder.schemaName

    public val schemaVersion: kotlin.String? = builder.schemaVersion

    public val type: Type? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SchemaVersionSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SchemaVersionSummary(")
        append("schemaArn=$schemaArn,")
        append("schemaName=$schemaName,")
        append("schemaVersion=$schemaVersion,")
        // type prints as the enum constant name, for example JsonSchemaDraft4, not its wire value
        // JSONSchemaDraft4.
        append("type=$type")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = schemaArn.hashCode()
        result = 31 * result + (schemaName.hashCode())
        result = 31 * result + (schemaVersion.hashCode())
        // Enum hashCode is identity-based, so the hash of a summary with a type set can differ
        // between JVM runs; equals is unaffected.
        result = 31 * result + (type.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SchemaVersionSummary

        if (schemaArn != other.schemaArn) return false
        if (schemaName != other.schemaName) return false
        if (schemaVersion != other.schemaVersion) return false
        // Enum constants compare by identity, so equal types are the same constant.
        if (type != other.type) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SchemaVersionSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var schemaArn: kotlin.String? = null

        public var schemaName: kotlin.String? = null

        public var schemaVersion: kotlin.String? = null

        public var type: Type? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi so the inline copy can call it; seeds all four fields from x.
        @PublishedApi
        internal constructor(x: SchemaVersionSummary) : this() {
            this.schemaArn = x.schemaArn
            this.schemaName = x.schemaName
            this.schemaVersion = x.schemaVersion
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): SchemaVersionSummary = SchemaVersionSummary(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
