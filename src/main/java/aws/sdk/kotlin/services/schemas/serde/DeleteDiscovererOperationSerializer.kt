/*
 * Builds the HTTP request for DeleteDiscoverer: a DELETE whose only input is the discoverer id
 * placed in the path, with no body or headers set.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.DeleteDiscovererRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteDiscovererOperationSerializer : HttpSerializer.NonStreaming<DeleteDiscovererRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDiscovererRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // require throws IllegalArgumentException on a null id, before any path segment is
            // added.
            require(input.discovererId != null) { "discovererId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("discoverers"))
                add(PercentEncoding.Path.encode("id"))
                // With discovererId "abc" the path becomes /v1/discoverers/id/abc; only this
                // segment uses label encoding, the fixed ones use path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.discovererId))
            }
        }
        return builder
    }
}
