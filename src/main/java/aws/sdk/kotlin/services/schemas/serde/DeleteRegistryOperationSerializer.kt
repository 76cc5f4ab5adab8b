/*
 * Produces the DELETE request for DeleteRegistry, carrying the registry name as the last path
 * segment and setting no body, query or headers.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.DeleteRegistryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteRegistryOperationSerializer : HttpSerializer.NonStreaming<DeleteRegistryRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteRegistryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // A null registryName fails here with IllegalArgumentException, since the path cannot
            // be formed without it.
            require(input.registryName != null) { "registryName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("registries"))
                add(PercentEncoding.Path.encode("name"))
                // For registryName "sales" the path is /v1/registries/name/sales; the name is
                // label-encoded while the fixed segments use path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.registryName))
            }
        }
        return builder
    }
}
