/*
 * Captures an UpdateDiscoverer operation, its owning client and a single request, presenting them
 * as a suspend function of a CoroutineScope. The request is fixed at construction, so changing
 * what is sent means building a new instance.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.UpdateDiscovererRequest
import aws.sdk.kotlin.services.schemas.model.UpdateDiscovererResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the discoverer
 */
internal class DefaultSchemasClientUpdateDiscovererInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<UpdateDiscovererRequest, UpdateDiscovererResponse>,
    private val client: DefaultSchemasClient,
    private val input: UpdateDiscovererRequest,
) : suspend (CoroutineScope) -> UpdateDiscovererResponse {
    /**
     * Executes the stored request through roundTrip on the owning client's inner `client`,
     * returning the UpdateDiscovererResponse it yields; any exception from the call is not caught
     * here.
     */
    override suspend fun invoke(scope: CoroutineScope): UpdateDiscovererResponse =
        op.roundTrip(client.client, input)
}
