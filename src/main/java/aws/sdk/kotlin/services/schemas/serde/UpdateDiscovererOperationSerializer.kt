/*
 * Builds the HTTP request for an UpdateDiscoverer call. It is a PUT whose path ends in the
 * discoverer id and whose JSON body holds only crossAccount and description. serialize sets the
 * method, the path and the content type, then takes the body bytes from
 * serializeUpdateDiscovererOperationBody.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.UpdateDiscovererRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateDiscovererOperationSerializer : HttpSerializer.NonStreaming<UpdateDiscovererRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateDiscovererRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // The id is the last path segment, so a null id throws IllegalArgumentException here,
        // before any request is sent.
        require(input.discovererId != null) { "discovererId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("discoverers"))
            add(PercentEncoding.Path.encode("id"))
            // The fixed segments use path encoding and the id uses label encoding; an id abc gives
            // the path /v1/discoverers/id/abc.
            add(PercentEncoding.SmithyLabel.encode(input.discovererId))
        }
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeUpdateDiscovererOperationBody(context, input)
        return builder
    }
}

private fun serializeUpdateDiscovererOperationBody(context: ExecutionContext, input: UpdateDiscovererRequest): ByteArray {
    val serializer = JsonSerializer()
    val CROSS_ACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CrossAccount"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CROSS_ACCOUNT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out of the body rather than written as JSON null. A
        // crossAccount of false is still written, since only null is skipped.
        input.crossAccount?.let { field(CROSS_ACCOUNT_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
