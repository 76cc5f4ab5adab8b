/*
 * Captures a DeleteResourcePolicy operation with its client and request, and runs that operation's
 * round trip whenever the resulting suspend function is invoked.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.DeleteResourcePolicyRequest
import aws.sdk.kotlin.services.schemas.model.DeleteResourcePolicyResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * invoke reads only the three stored fields, never its scope, so the same instance can be called
 * from any coroutine scope.
 */
class DefaultSchemasClientDeleteResourcePolicyInlinedWithRootTraceSpanClosure(
    private val op: SdkHttpOperation<DeleteResourcePolicyRequest, DeleteResourcePolicyResponse>,
    private val client: DefaultSchemasClient,
    private val input: DeleteResourcePolicyRequest,
) : suspend (CoroutineScope) -> DeleteResourcePolicyResponse {
    // Sends the request through the client's HTTP handler.
    override suspend fun invoke(scope: CoroutineScope): DeleteResourcePolicyResponse = op.roundTrip(client.client, input)
}
