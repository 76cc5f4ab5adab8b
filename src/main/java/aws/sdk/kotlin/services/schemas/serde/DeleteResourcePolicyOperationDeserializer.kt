package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.DeleteResourcePolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteResourcePolicyOperationDeserializer : HttpDeserializer.NonStreaming<DeleteResourcePolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteResourcePolicyResponse {
        // Any non-success status is handed to the error helper, which always throws, so execution
        // never continues past it.
        if (!call.response.status.isSuccess()) throwDeleteResourcePolicyError(context, call, payload)

        val builder = DeleteResourcePolicyResponse.Builder()
        // The response has no members, so only the builder defaults are applied.
        builder.correctErrors()
        return builder.build()
    }
}
