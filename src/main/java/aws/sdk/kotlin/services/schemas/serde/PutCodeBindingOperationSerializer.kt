/*
 * Builds the POST request that puts a code binding for a schema in a given language. The registry
 * name, schema name and language are all bound into the path, and an optional schemaVersion
 * becomes a query parameter. No body or Content-Type header is set here.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.PutCodeBindingRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutCodeBindingOperationSerializer : HttpSerializer.NonStreaming<PutCodeBindingRequest> {
    override fun serialize(context: ExecutionContext, input: PutCodeBindingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // All three path labels are checked up front, and any null one fails with
        // IllegalArgumentException before the URL is touched.
        require(input.registryName != null) { "registryName is bound to the URI and must not be null" }
        require(input.schemaName != null) { "schemaName is bound to the URI and must not be null" }
        require(input.language != null) { "language is bound to the URI and must not be null" }
        builder.url {
            // For example, registry r, schema s and language Java give
            // /v1/registries/name/r/schemas/name/s/language/Java.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("registries"))
                add(PercentEncoding.Path.encode("name"))
                add(PercentEncoding.SmithyLabel.encode(input.registryName))
                add(PercentEncoding.Path.encode("schemas"))
                add(PercentEncoding.Path.encode("name"))
                add(PercentEncoding.SmithyLabel.encode(input.schemaName))
                add(PercentEncoding.Path.encode("language"))
                add(PercentEncoding.SmithyLabel.encode(input.language))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Without a schemaVersion the URL has no query string.
                input.schemaVersion?.let { add("schemaVersion", it) }
            }
        }
        return builder
    }
}
