/*
 * Immutable response with two optional Instant timestamps, an optional schema version string and
 * an optional CodeGenerationStatus. It is assembled through its Builder by the companion invoke or
 * copy, and build() simply hands the Builder to the private constructor. Value equality, hashing
 * and toString span all four fields.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class PutCodeBindingResponse private constructor(builder: Builder) {
    public val creationDate: Instant? = builder.creationDate

    public val lastModified: Instant? = builder.lastModified

    public val schemaVersion: kotlin.String? = builder.schemaVersion

    public val status: CodeGenerationStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutCodeBindingResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutCodeBindingResponse(")
        append("creationDate=$creationDate,")
        append("lastModified=$lastModified,")
        append("schemaVersion=$schemaVersion,")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, null
        // counting as 0; with every field null the result is 0.
        var result = creationDate.hashCode()
        result = 31 * result + (lastModified.hashCode())
        result = 31 * result + (schemaVersion.hashCode())
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before any field is compared.
        if (other == null || this::class != other::class) return false

        other as PutCodeBindingResponse

        if (creationDate != other.creationDate) return false
        if (lastModified != other.lastModified) return false
        if (schemaVersion != other.schemaVersion) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Leaves this instance untouched and returns a new one; with an empty block the result equals
     * the original field for field.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutCodeBindingResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var creationDate: Instant? = null

        public var lastModified: Instant? = null

        public var schemaVersion: kotlin.String? = null

        public var status: CodeGenerationStatus? = null

        @PublishedApi
        internal constructor()

        // Copies references field by field; internal but @PublishedApi so the inline copy can
        // reach it.
        @PublishedApi
        internal constructor(x: PutCodeBindingResponse) : this() {
            this.creationDate = x.creationDate
            this.lastModified = x.lastModified
            this.schemaVersion = x.schemaVersion
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): PutCodeBindingResponse = PutCodeBindingResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
