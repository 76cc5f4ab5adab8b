package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.PutCodeBindingResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutCodeBindingOperationDeserializer : HttpDeserializer.NonStreaming<PutCodeBindingResponse> {

    /**
     * A non-success status throws before any builder exists. A successful response with no body
     * gives an empty response after correctErrors.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutCodeBindingResponse {
        if (!call.response.status.isSuccess()) {
            throwPutCodeBindingError(context, call, payload)
        }
        val builder = PutCodeBindingResponse.Builder()
        if (payload != null) {
            deserializePutCodeBindingOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
