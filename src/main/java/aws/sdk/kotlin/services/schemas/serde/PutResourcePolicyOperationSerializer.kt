/*
 * Builds the PUT request that stores a resource policy. It uses a fixed /v1/policy path,
 * registryName as an optional query parameter, and a JSON body produced by the imported body
 * serializer.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.PutResourcePolicyRequest
import aws.sdk.kotlin.services.schemas.transform.serializePutResourcePolicyOperationBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutResourcePolicyOperationSerializer : HttpSerializer.NonStreaming<PutResourcePolicyRequest> {
    override fun serialize(context: ExecutionContext, input: PutResourcePolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The path is set as one already-encoded string, so nothing from the input enters it;
            // with registryName "r" the URL ends in /v1/policy?registryName=r.
            path.encoded = "/v1/policy"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.registryName?.let { add("registryName", it) }
            }
        }
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializePutResourcePolicyOperationBody(context, input)
        return builder
    }
}
