/*
 * Turns an UntagResource call into a suspend function value over a CoroutineScope, capturing the
 * operation, owning client and request when built. Every invoke repeats the same request through
 * roundTrip, with no caching of earlier responses.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.UntagResourceRequest
import aws.sdk.kotlin.services.schemas.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * Removes tags from a resource.
 */
internal class DefaultSchemasClientUntagResourceInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<UntagResourceRequest, UntagResourceResponse>,
    private val client: DefaultSchemasClient,
    private val input: UntagResourceRequest,
) : suspend (CoroutineScope) -> UntagResourceResponse {
    /**
     * Passes the captured input and `client.client` to roundTrip and returns its
     * UntagResourceResponse directly; exceptions raised while sending or decoding propagate out of
     * invoke.
     */
    override suspend fun invoke(scope: CoroutineScope): UntagResourceResponse =
        op.roundTrip(client.client, input)
}
