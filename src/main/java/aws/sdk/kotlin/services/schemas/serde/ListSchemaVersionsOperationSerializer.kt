/*
 * Builds the HTTP GET request that lists a schema's versions. Both names go into the path, while
 * the optional limit and nextToken become query parameters only when they are set.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.ListSchemaVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListSchemaVersionsOperationSerializer : HttpSerializer.NonStreaming<ListSchemaVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListSchemaVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // Both require checks run before the URL is built, so a null name throws
        // IllegalArgumentException and no request is produced.
        require(input.registryName != null) { "registryName is bound to the URI and must not be null" }
        require(input.schemaName != null) { "schemaName is bound to the URI and must not be null" }
        builder.url {
            // For example, registryName "my reg" and schemaName "s1" give
            // /v1/registries/name/my%20reg/schemas/name/s1/versions, with each label kept as one
            // encoded segment.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("registries"))
                add(PercentEncoding.Path.encode("name"))
                add(PercentEncoding.SmithyLabel.encode(input.registryName))
                add(PercentEncoding.Path.encode("schemas"))
                add(PercentEncoding.Path.encode("name"))
                add(PercentEncoding.SmithyLabel.encode(input.schemaName))
                add(PercentEncoding.Path.encode("versions"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // limit is an integer turned into text, so 25 gives limit=25; a null limit or
                // nextToken adds no parameter.
                input.limit?.let { add("limit", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}
