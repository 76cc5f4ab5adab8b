/*
 * Builds the DELETE request that removes tags. The ARN is a path label after "tags", and each key
 * to remove becomes its own query parameter.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // A null ARN fails here with IllegalArgumentException.
        require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("tags"))
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Keys repeat the same parameter name, so [a, b] gives ?tagKeys=a&tagKeys=b, and a
                // null or empty list adds none.
                input.tagKeys?.forEach { add("tagKeys", it) }
            }
        }
        return builder
    }
}
