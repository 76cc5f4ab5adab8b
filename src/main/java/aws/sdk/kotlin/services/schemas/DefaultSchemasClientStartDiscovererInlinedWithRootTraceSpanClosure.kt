/*
 * Wraps one StartDiscoverer call as a suspend function value taking a CoroutineScope, so callers
 * can pass it where a lambda is expected. The operation, owning client and request are fixed at
 * construction, and each invoke performs a fresh round trip.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.StartDiscovererRequest
import aws.sdk.kotlin.services.schemas.model.StartDiscovererResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the discoverer
 */
internal class DefaultSchemasClientStartDiscovererInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<StartDiscovererRequest, StartDiscovererResponse>,
    private val client: DefaultSchemasClient,
    private val input: StartDiscovererRequest,
) : suspend (CoroutineScope) -> StartDiscovererResponse {
    /**
     * Runs the operation against the client's inner `client` property with the stored input; any
     * exception thrown during the round trip reaches the caller, since nothing here catches it.
     */
    override suspend fun invoke(scope: CoroutineScope): StartDiscovererResponse =
        op.roundTrip(client.client, input)
}
