/*
 * Turns a DeleteRegistry call into a suspend function value of a CoroutineScope, carrying the
 * operation, client and request it needs.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.DeleteRegistryRequest
import aws.sdk.kotlin.services.schemas.model.DeleteRegistryResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * The request object is captured at construction and passed to roundTrip on each invoke; the scope
 * argument is ignored.
 */
class DefaultSchemasClientDeleteRegistryInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<DeleteRegistryRequest, DeleteRegistryResponse>,
    private val client: DefaultSchemasClient,
    private val input: DeleteRegistryRequest,
) : suspend (CoroutineScope) -> DeleteRegistryResponse {
    // Sends the request through the client's HTTP handler.
    override suspend fun invoke(scope: CoroutineScope): DeleteRegistryResponse = op.roundTrip(client.client, input)
}
