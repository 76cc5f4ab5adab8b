package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.StopDiscovererResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StopDiscovererOperationDeserializer : HttpDeserializer.NonStreaming<StopDiscovererResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopDiscovererResponse {
        // throwStopDiscovererError returns Nothing, so the code below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) {
            throwStopDiscovererError(context, call, payload)
        }
        val builder = StopDiscovererResponse.Builder()
        // A null payload leaves every field on the builder unset.
        if (payload != null) { deserializeStopDiscovererOperationBody(builder, payload) }
        builder.correctErrors()
        return builder.build()
    }
}
