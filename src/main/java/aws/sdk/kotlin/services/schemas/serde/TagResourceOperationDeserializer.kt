package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.TagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TagResourceOperationDeserializer : HttpDeserializer.NonStreaming<TagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse {
        // throwTagResourceError returns Nothing, so only success statuses reach the builder.
        if (!call.response.status.isSuccess()) {
            throwTagResourceError(context, call, payload)
        }
        // The payload is never read on success, so the response is built with no fields set from
        // the body.
        val builder = TagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
