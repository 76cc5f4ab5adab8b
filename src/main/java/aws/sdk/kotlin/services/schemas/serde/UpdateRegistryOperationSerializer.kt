/*
 * Builds the HTTP request for an UpdateRegistry call. It is a PUT to a path ending in the registry
 * name, with a JSON body that can only carry the description. serialize fills in the method, path
 * and header, and serializeUpdateRegistryOperationBody writes the body.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.UpdateRegistryRequest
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

internal class UpdateRegistryOperationSerializer : HttpSerializer.NonStreaming<UpdateRegistryRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateRegistryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // The registry name is the last path segment, so a null name fails with
        // IllegalArgumentException before any request goes out.
        require(input.registryName != null) { "registryName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("registries"))
            add(PercentEncoding.Path.encode("name"))
            // A registry named orders gives the path /v1/registries/name/orders. The name goes
            // through label encoding, and the fixed parts go through path encoding.
            add(PercentEncoding.SmithyLabel.encode(input.registryName))
        }
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeUpdateRegistryOperationBody(context, input)
        return builder
    }
}

private fun serializeUpdateRegistryOperationBody(context: ExecutionContext, input: UpdateRegistryRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // With no description, no member is written; the registry name travels only in the path.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
