/*
 * Builds the HTTP request that stops a discoverer. It is a POST with an empty body, addressed by
 * the discoverer ID in the path.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.StopDiscovererRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class StopDiscovererOperationSerializer : HttpSerializer.NonStreaming<StopDiscovererRequest> {
    override fun serialize(context: ExecutionContext, input: StopDiscovererRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // A null ID can't form the path, so it is rejected here with IllegalArgumentException.
        require(input.discovererId != null) { "discovererId is bound to the URI and must not be null" }
        // For ID abc the path becomes v1/discoverers/id/abc/stop. Only the ID uses label encoding;
        // the four fixed words use path encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("discoverers"))
            add(PercentEncoding.Path.encode("id"))
            add(PercentEncoding.SmithyLabel.encode(input.discovererId))
            add(PercentEncoding.Path.encode("stop"))
        }

        return builder
    }
}
