/*
 * Carries the parameters for listing schema versions: a page size, a continuation token, and the
 * registry and schema names. Instances are immutable and are only produced by Builder.build. That
 * call is reached from the companion invoke, or from copy, which first loads an existing request's
 * values into the builder. Equality, hashing and toString each cover all four fields in the same
 * order.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListSchemaVersionsRequest private constructor(builder: Builder) {
    val limit: Int? = builder.limit
    val nextToken: String? = builder.nextToken
    val registryName: String? = builder.registryName
    val schemaName: String? = builder.schemaName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSchemaVersionsRequest(")
        append("limit=$limit,")
        append("nextToken=$nextToken,")
        append("registryName=$registryName,")
        append("schemaName=$schemaName")
        append(")")
    }

    override fun hashCode(): Int {
        // The Int limit is its own hash. With limit 5 and the other three fields null, result goes
        // 5, 155, 4805, 148955.
        var result = limit ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (registryName?.hashCode() ?: 0)
        result = 31 * result + (schemaName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListSchemaVersionsRequest

        // Fields are compared with ==, so two nulls count as equal and the first field that
        // differs ends the check with false.
        if (limit != other.limit) return false
        if (nextToken != other.nextToken) return false
        if (registryName != other.registryName) return false
        if (schemaName != other.schemaName) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListSchemaVersionsRequest {
        return Builder(this).apply(block).build()
    }

    @SdkDsl
    class Builder {
        var limit: Int? = null
        var nextToken: String? = null
        var registryName: String? = null
        var schemaName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListSchemaVersionsRequest) : this() {
            this.limit = x.limit
            this.nextToken = x.nextToken
            this.registryName = x.registryName
            this.schemaName = x.schemaName
        }

        @PublishedApi
        internal fun build(): ListSchemaVersionsRequest = ListSchemaVersionsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
