/*
 * Holds a CreateSchema operation, client and request so the call can be passed around and started
 * later as a suspend function of a CoroutineScope.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.CreateSchemaRequest
import aws.sdk.kotlin.services.schemas.model.CreateSchemaResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * No result is stored, so invoking twice sends the same request twice.
 */
class DefaultSchemasClientCreateSchemaInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<CreateSchemaRequest, CreateSchemaResponse>,
    private val client: DefaultSchemasClient,
    private val input: CreateSchemaRequest,
) : suspend (CoroutineScope) -> CreateSchemaResponse {
    // Sends the request through the client's HTTP handler.
    override suspend fun invoke(scope: CoroutineScope): CreateSchemaResponse = op.roundTrip(client.client, input)
}
