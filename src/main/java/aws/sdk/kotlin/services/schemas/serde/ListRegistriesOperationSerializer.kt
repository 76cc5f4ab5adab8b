/*
 * Builds an HTTP GET request with no body for a ListRegistriesRequest, aimed at a fixed path. Each
 * optional field that is set becomes a query parameter.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.ListRegistriesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListRegistriesOperationSerializer : HttpSerializer.NonStreaming<ListRegistriesRequest> {
    override fun serialize(context: ExecutionContext, input: ListRegistriesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encoded = "/v1/registries"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Only non-null fields are added, so an empty request sends the bare path. The
                // limit is sent as its decimal text, so 25 becomes limit=25.
                input.limit?.let { add("limit", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
                input.registryNamePrefix?.let { add("registryNamePrefix", it) }
                input.scope?.let { add("scope", it) }
            }
        }

        return builder
    }
}
