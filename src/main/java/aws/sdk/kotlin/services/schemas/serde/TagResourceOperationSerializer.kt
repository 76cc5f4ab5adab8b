/*
 * Builds the POST request that tags a resource. The ARN becomes the path segment after "tags", and
 * the tags map is written as a JSON object under the key "tags" in the body. serialize requires
 * the ARN, sets the Content-Type to JSON and delegates the body to the private serializer.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.TagResourceRequest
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

internal class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
        // No query parameters are added, so everything in the URL except the ARN is constant.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("tags"))
            add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
        }
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeTagResourceOperationBody(context, input)
        return builder
    }
}

private fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null tags map writes no field. A map {"env":"dev"} writes {"tags":{"env":"dev"}}, one
        // entry per key in the map's iteration order.
        input.tags?.let { map -> mapField(TAGS_DESCRIPTOR) { for ((key, value) in map) entry(key, value) } }
    }
    return serializer.toByteArray()
}
