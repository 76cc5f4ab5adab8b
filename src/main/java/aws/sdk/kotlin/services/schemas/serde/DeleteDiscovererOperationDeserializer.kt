package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.DeleteDiscovererResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteDiscovererOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDiscovererResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDiscovererResponse {
        // Any non-success status never returns normally, because the error helper's return type is
        // Nothing.
        if (!call.response.status.isSuccess()) throwDeleteDiscovererError(context, call, payload)

        val builder = DeleteDiscovererResponse.Builder()
        // The response has no members, so only the builder defaults are applied.
        builder.correctErrors()
        return builder.build()
    }
}
