package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.StartDiscovererResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartDiscovererOperationDeserializer : HttpDeserializer.NonStreaming<StartDiscovererResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartDiscovererResponse {
        if (!call.response.status.isSuccess()) throwStartDiscovererError(context, call, payload)

        val builder = StartDiscovererResponse.Builder()
        if (payload != null) deserializeStartDiscovererOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
