/*
 * Holds the six nullable inputs of a createSchema call, among them the schema content string, its
 * registry and schema names, and a Type. Values come from the companion invoke or from copy, each
 * filling a Builder whose build passes it to the private constructor, so no field can be
 * reassigned once built. toString, hashCode and equals all walk the fields in the same order:
 * content, description, registryName, schemaName, tags, type.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateSchemaRequest private constructor(builder: Builder) {
    /**
     * The schema document is carried as one string. The example passes an OpenAPI 3 JSON document
     * here, with type set to Type.OpenApi3.
     */
    public val content: kotlin.String? = builder.content

    public val description: kotlin.String? = builder.description

    public val registryName: kotlin.String? = builder.registryName

    public val schemaName: kotlin.String? = builder.schemaName

    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public val type: Type? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSchemaRequest = Builder().apply(block).build()
    }

    /**
     * The full content string is printed too, so for a large schema document this output is as
     * long as the document itself.
     */
    override fun toString(): kotlin.String = buildString {
        append("CreateSchemaRequest(")
        append("content=$content,")
        append("description=$description,")
        append("registryName=$registryName,")
        append("schemaName=$schemaName,")
        append("tags=$tags,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = content.hashCode()
        result = 31 * result + (description.hashCode())
        result = 31 * result + (registryName.hashCode())
        result = 31 * result + (schemaName.hashCode())
        result = 31 * result + (tags.hashCode())
        result = 31 * result + (type.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateSchemaRequest

        if (content != other.content) return false
        if (description != other.description) return false
        if (registryName != other.registryName) return false
        if (schemaName != other.schemaName) return false
        if (tags != other.tags) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Example: request.copy { schemaName = "Order2" } returns a new request with every other field
     * taken from this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateSchemaRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var content: kotlin.String? = null

        public var description: kotlin.String? = null

        public var registryName: kotlin.String? = null

        public var schemaName: kotlin.String? = null

        public var tags: Map<kotlin.String, kotlin.String>? = null

        public var type: Type? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateSchemaRequest) : this() {
            this.content = x.content
            this.description = x.description
            this.registryName = x.registryName
            this.schemaName = x.schemaName
            this.tags = x.tags
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): CreateSchemaRequest = CreateSchemaRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
