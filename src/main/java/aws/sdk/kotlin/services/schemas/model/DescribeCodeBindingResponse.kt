package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Like the request types, this is built only through Builder. The timestamps and status are read
 * from the builder once, when build() runs.
 */
public class DescribeCodeBindingResponse private constructor(builder: Builder) {
    /**
     * The date and time that the code bindings were created.
     */
    public val creationDate: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDate
    /**
     * The date and time that code bindings were modified.
     */
    public val lastModified: aws.smithy.kotlin.runtime.time.Instant? = builder.lastModified
    /**
     * The schema version of the code bindings.
     */
    public val schemaVersion: kotlin.String? = builder.schemaVersion
    /**
     * The current status of code binding generation.
     */
    public val status: aws.sdk.kotlin.services.schemas.model.CodeGenerationStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeCodeBindingResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeCodeBindingResponse(")
        append("creationDate=$creationDate,")
        append("lastModified=$lastModified,")
        append("schemaVersion=$schemaVersion,")
        append("status=$status")
        append(")")
    }

    /**
     * Order matters here: creationDate goes in first and status last, with a multiply by 31
     * between each. Unset fields add 0, so an all-null response hashes to 0, the same as any other
     * all-null response.
     */
    override fun hashCode(): kotlin.Int {
        var result = creationDate?.hashCode() ?: 0
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        result = 31 * result + (schemaVersion?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * The timestamps and status compare with ==, so a difference in any single field makes two
     * responses unequal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeCodeBindingResponse

        if (creationDate != other.creationDate) return false
        if (lastModified != other.lastModified) return false
        if (schemaVersion != other.schemaVersion) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Create a copy of this [DescribeCodeBindingResponse] with any fields in the provided [block] overridden
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeCodeBindingResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The date and time that the code bindings were created.
         */
        public var creationDate: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The date and time that code bindings were modified.
         */
        public var lastModified: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The schema version of the code bindings.
         */
        public var schemaVersion: kotlin.String? = null

        /**
         * The current status of code binding generation.
         */
        public var status: aws.sdk.kotlin.services.schemas.model.CodeGenerationStatus? = null

        @PublishedApi
        internal constructor()

        // Copies the four values into the new builder. copy() then changes only the fields its
        // block sets.
        @PublishedApi
        internal constructor(x: DescribeCodeBindingResponse) : this() {
            this.creationDate = x.creationDate
            this.lastModified = x.lastModified
            this.schemaVersion = x.schemaVersion
            this.status = x.status
        }

        // build() hands this builder to the private constructor, which is the only way to make a
        // response.
        @PublishedApi
        internal fun build(): DescribeCodeBindingResponse = DescribeCodeBindingResponse(this)

        // Returns this unchanged, so unset fields stay null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
