package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.ListRegistriesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListRegistriesOperationDeserializer : HttpDeserializer.NonStreaming<ListRegistriesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListRegistriesResponse {
        if (!call.response.status.isSuccess()) throwListRegistriesError(context, call, payload)

        val builder = ListRegistriesResponse.Builder()
        if (payload != null) deserializeListRegistriesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
