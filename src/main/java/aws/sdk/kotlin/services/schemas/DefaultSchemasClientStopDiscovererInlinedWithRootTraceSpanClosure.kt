/*
 * Holds a StopDiscoverer operation, the owning client and one request, and exposes them as a
 * suspend function taking a CoroutineScope. Invoking the object sends the stored request, and
 * invoking it again sends it again.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.StopDiscovererRequest
import aws.sdk.kotlin.services.schemas.model.StopDiscovererResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the discoverer
 */
internal class DefaultSchemasClientStopDiscovererInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<StopDiscovererRequest, StopDiscovererResponse>,
    private val client: DefaultSchemasClient,
    private val input: StopDiscovererRequest,
) : suspend (CoroutineScope) -> StopDiscovererResponse {
    /**
     * Returns the deserialized StopDiscovererResponse produced by roundTrip over `client.client`;
     * failures from the transport or the service surface as thrown exceptions rather than a result
     * value.
     */
    override suspend fun invoke(scope: CoroutineScope): StopDiscovererResponse =
        op.roundTrip(client.client, input)
}
