package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.CreateSchemaRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateSchemaOperationSerializer : HttpSerializer.NonStreaming<CreateSchemaRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSchemaRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        require(input.registryName != null) { "registryName is bound to the URI and must not be null" }
        require(input.schemaName != null) { "schemaName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("registries"))
            add(PercentEncoding.Path.encode("name"))
            add(PercentEncoding.SmithyLabel.encode(input.registryName))
            add(PercentEncoding.Path.encode("schemas"))
            add(PercentEncoding.Path.encode("name"))
            add(PercentEncoding.SmithyLabel.encode(input.schemaName))
        }
        builder.headers["Content-Type"] = "application/json"
        builder.body = serializeCreateSchemaOperationBody(context, input)
        return builder
    }
}
