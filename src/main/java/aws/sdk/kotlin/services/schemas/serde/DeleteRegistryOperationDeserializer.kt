package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.DeleteRegistryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteRegistryOperationDeserializer : HttpDeserializer.NonStreaming<DeleteRegistryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteRegistryResponse {
        // Any non-success status never returns normally, because the error helper's return type is
        // Nothing.
        if (!call.response.status.isSuccess()) throwDeleteRegistryError(context, call, payload)

        val builder = DeleteRegistryResponse.Builder()
        // The response has no members, so only the builder defaults are applied.
        builder.correctErrors()
        return builder.build()
    }
}
