/*
 * Defers a DeleteDiscoverer call: construction only captures the operation, client and request,
 * and the request is sent when invoke runs.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.DeleteDiscovererRequest
import aws.sdk.kotlin.services.schemas.model.DeleteDiscovererResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * Any exception from roundTrip propagates out of invoke unchanged, since the body adds no
 * handling; the scope argument goes unused.
 */
class DefaultSchemasClientDeleteDiscovererInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<DeleteDiscovererRequest, DeleteDiscovererResponse>,
    private val client: DefaultSchemasClient,
    private val input: DeleteDiscovererRequest,
) : suspend (CoroutineScope) -> DeleteDiscovererResponse {
    // Sends the request through the client's HTTP handler.
    override suspend fun invoke(scope: CoroutineScope): DeleteDiscovererResponse = op.roundTrip(client.client, input)
}
