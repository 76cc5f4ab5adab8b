/*
 * Wraps a CreateDiscoverer call as a suspend function value, holding the operation, client and
 * request until a caller runs it.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.CreateDiscovererRequest
import aws.sdk.kotlin.services.schemas.model.CreateDiscovererResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * invoke ignores its scope argument and caches nothing, so each call runs roundTrip again with the
 * same captured request.
 */
class DefaultSchemasClientCreateDiscovererInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<CreateDiscovererRequest, CreateDiscovererResponse>,
    private val client: DefaultSchemasClient,
    private val input: CreateDiscovererRequest,
) : suspend (CoroutineScope) -> CreateDiscovererResponse {
    // Sends the request through the client's HTTP handler.
    override suspend fun invoke(scope: CoroutineScope): CreateDiscovererResponse = op.roundTrip(client.client, input)
}
