/*
 * Wraps an UpdateRegistry call as an object usable as a suspend function taking a CoroutineScope,
 * holding the operation, owning client and request from construction. Each invoke issues the
 * request anew through roundTrip.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.UpdateRegistryRequest
import aws.sdk.kotlin.services.schemas.model.UpdateRegistryResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * Updates a registry.
 */
internal class DefaultSchemasClientUpdateRegistryInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<UpdateRegistryRequest, UpdateRegistryResponse>,
    private val client: DefaultSchemasClient,
    private val input: UpdateRegistryRequest,
) : suspend (CoroutineScope) -> UpdateRegistryResponse {
    /**
     * Returns whatever roundTrip yields for the captured input over `client.client`; errors during
     * sending or response handling propagate to the caller unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): UpdateRegistryResponse =
        op.roundTrip(client.client, input)
}
