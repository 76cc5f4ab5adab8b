/*
 * Builds the HTTP request for deleting a resource policy. It is a DELETE to /v1/policy with no
 * body, and the optional registry name is sent as a query parameter.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.DeleteResourcePolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteResourcePolicyOperationSerializer : HttpSerializer.NonStreaming<DeleteResourcePolicyRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteResourcePolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path.encoded = "/v1/policy"
            // Values added here are encoded with SmithyLabel encoding. A null registryName adds no
            // registryName query parameter at all.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.registryName?.let { add("registryName", it) }
            }
        }
        return builder
    }
}
