package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.ListSchemaVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSchemaVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListSchemaVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSchemaVersionsResponse {
        // Any non-success status throws here before the body is parsed. The throw function returns
        // Nothing.
        if (!call.response.status.isSuccess()) throwListSchemaVersionsError(context, call, payload)

        val builder = ListSchemaVersionsResponse.Builder()

        // A null payload leaves every field unset. correctErrors and build still run.
        if (payload != null) deserializeListSchemaVersionsOperationBody(builder, payload)
        builder.correctErrors()

        return builder.build()
    }
}
