/*
 * Bundles a CreateRegistry operation, its client and its request into one suspend function value
 * that performs the round trip when invoked.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.CreateRegistryRequest
import aws.sdk.kotlin.services.schemas.model.CreateRegistryResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * The CoroutineScope parameter only matches the function type and is never read; the response is
 * whatever roundTrip returns.
 */
class DefaultSchemasClientCreateRegistryInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<CreateRegistryRequest, CreateRegistryResponse>,
    private val client: DefaultSchemasClient,
    private val input: CreateRegistryRequest,
) : suspend (CoroutineScope) -> CreateRegistryResponse {
    // Sends the request through the client's HTTP handler.
    override suspend fun invoke(scope: CoroutineScope): CreateRegistryResponse = op.roundTrip(client.client, input)
}
