/*
 * Bundles a TagResource operation with its client and request into an object callable as a suspend
 * function of a CoroutineScope. Nothing runs at construction; the request goes out only when
 * invoke is called.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.TagResourceRequest
import aws.sdk.kotlin.services.schemas.model.TagResourceResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * Add tags to a resource.
 */
internal class DefaultSchemasClientTagResourceInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<TagResourceRequest, TagResourceResponse>,
    private val client: DefaultSchemasClient,
    private val input: TagResourceRequest,
) : suspend (CoroutineScope) -> TagResourceResponse {
    /**
     * Delegates entirely to roundTrip using the inner `client` of the owning client, so the
     * response, and any exception, come straight from the operation pipeline unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): TagResourceResponse =
        op.roundTrip(client.client, input)
}
