/*
 * Builds the HTTP request for creating a schema. It is a POST to a path naming both the registry
 * and the schema, with a JSON body of Content, Description, tags and Type. The serializer class
 * checks that both names are present, builds the path and headers, then calls
 * serializeCreateSchemaOperationBody for the body.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.CreateSchemaRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateSchemaOperationSerializer : HttpSerializer.NonStreaming<CreateSchemaRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSchemaRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Both names are required. They are checked in this order, so when both are null the
        // registryName error is the one reported.
        require(input.registryName != null) { "registryName is bound to the URI and must not be null" }
        require(input.schemaName != null) { "schemaName is bound to the URI and must not be null" }
        // The path becomes v1/registries/name/{registryName}/schemas/name/{schemaName}. The fixed
        // segments are Path-encoded, and each name is SmithyLabel-encoded as its own segment.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("registries"))
            add(PercentEncoding.Path.encode("name"))
            add(PercentEncoding.SmithyLabel.encode(input.registryName))
            add(PercentEncoding.Path.encode("schemas"))
            add(PercentEncoding.Path.encode("name"))
            add(PercentEncoding.SmithyLabel.encode(input.schemaName))
        }
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeCreateSchemaOperationBody(context, input)
        return builder
    }
}

/**
 * Builds the JSON body for CreateSchema. Null request properties are left out of the object rather
 * than written as JSON null.
 */
internal fun serializeCreateSchemaOperationBody(context: ExecutionContext, input: CreateSchemaRequest): ByteArray {
    val serializer = JsonSerializer()
    // The body has no descriptor for registryName or schemaName, since both are already placed in
    // the path.
    val CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Content"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    // The wire name is lowercase "tags", unlike the other capitalized names, and must match the
    // service exactly.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTENT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // beginStruct opens the JSON object, and endStruct after the apply block closes it.
    // toByteArray must come after endStruct, or the object would be left open.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.content?.let{ field(CONTENT_DESCRIPTOR, it) }
        input.description?.let{ field(DESCRIPTION_DESCRIPTOR, it) }
        input.tags?.let { map ->
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in map) {
                    // Map entries are written in the map's own iteration order.
                    entry(key, value)
                }
            }
        }
        // The enum is sent as its string value, not its Kotlin name.
        input.type?.let{ field(TYPE_DESCRIPTOR, it.value) }
    }.endStruct()
    // The returned bytes become the request body set in serialize.
    return serializer.toByteArray()
}
