/*
 * Builds the HTTP request for creating a discoverer. It is a POST to the fixed path
 * /v1/discoverers, with a JSON body that may hold CrossAccount, Description, SourceArn and tags.
 * The serializer class sets the method, path and content type, then delegates the body to the
 * private helper.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.CreateDiscovererRequest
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

internal class CreateDiscovererOperationSerializer : HttpSerializer.NonStreaming<CreateDiscovererRequest> {
    override fun serialize(context: ExecutionContext, input: CreateDiscovererRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/v1/discoverers"
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeCreateDiscovererOperationBody(context, input)
        return builder
    }
}

/**
 * No request property goes into the URL or headers; every sent property is written into this JSON
 * body.
 */
private fun serializeCreateDiscovererOperationBody(context: ExecutionContext, input: CreateDiscovererRequest): ByteArray {
    val serializer = JsonSerializer()
    val CROSS_ACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CrossAccount"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val SOURCE_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CROSS_ACCOUNT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(SOURCE_ARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A property is written only when it is non-null, so an unset CrossAccount is absent from
        // the JSON rather than sent as false or null.
        input.crossAccount?.let { field(CROSS_ACCOUNT_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.sourceArn?.let { field(SOURCE_ARN_DESCRIPTOR, it) }
        // A non-null but empty tags map still calls mapField, just with no entries. Entries follow
        // the map's iteration order.
        input.tags?.let { map -> mapField(TAGS_DESCRIPTOR) { for ((key, value) in map) entry(key, value) } }
    }
    // The bytes are taken after serializeStruct has closed the object.
    return serializer.toByteArray()
}
