/*
 * Holds one page of schema version summaries and the token for fetching the next page, as an
 * immutable value. Both the companion invoke and copy fill a Builder by running a caller block,
 * then call build. build hands the builder to the private constructor, which reads the two fields
 * once, so reassigning a builder field afterwards does not alter the built object. toString,
 * hashCode and equals each use both fields.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListSchemaVersionsResponse private constructor(builder: Builder) {
    val nextToken: String? = builder.nextToken
    val schemaVersions: List<SchemaVersionSummary>? = builder.schemaVersions

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSchemaVersionsResponse(")
        append("nextToken=$nextToken,")
        append("schemaVersions=$schemaVersions")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field adds 0, so a response with both fields null hashes to 0.
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (schemaVersions?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListSchemaVersionsResponse

        if (nextToken != other.nextToken) return false
        if (schemaVersions != other.schemaVersions) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListSchemaVersionsResponse {
        return Builder(this).apply(block).build()
    }

    @SdkDsl
    class Builder {
        var nextToken: String? = null
        var schemaVersions: List<SchemaVersionSummary>? = null

        @PublishedApi
        internal constructor()

        /**
         * Used by copy to start from an existing response's values.
         */
        @PublishedApi
        internal constructor(x: ListSchemaVersionsResponse) : this() {
            this.nextToken = x.nextToken
            this.schemaVersions = x.schemaVersions
        }

        @PublishedApi
        internal fun build(): ListSchemaVersionsResponse = ListSchemaVersionsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
