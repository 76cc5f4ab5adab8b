/*
 * Exposes each Schemas operation as a suspend method that pairs that operation's serializer and
 * deserializer in a new SdkHttpOperation and runs it over the one SdkHttpClient built from the
 * endpoint string. Every method builds its operation afresh, so the only state shared across calls
 * is that client. Methods take one of two paths. Most pass a per-operation closure object, given
 * the operation, this client and the input, to send, which runs it in a child coroutine scope.
 * listRegistries, listSchemaVersions, putCodeBinding, putResourcePolicy and listTagsForResource
 * instead call roundTrip on the operation directly, with client and input.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.*
import aws.sdk.kotlin.services.schemas.serde.*
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The Schemas service's client, sending each operation to the service at [endpoint] (e.g. "http://127.0.0.1:8080").
 */
public class DefaultSchemasClient(endpoint: String) {
    /**
     * Built once per client instance from the endpoint and shared by every call. It is internal,
     * so code in this module can reach it and callers outside the module cannot.
     */
    internal val client: SdkHttpClient = SdkHttpClient(endpoint)

    /**
     * coroutineScope suspends until the closure and any coroutines it starts in the given scope
     * have finished, and rethrows a failure from any of them to the caller. The closure's return
     * value becomes send's result.
     */
    private suspend fun <O> send(closure: suspend (CoroutineScope) -> O): O = coroutineScope { closure(this) }

    public suspend fun createRegistry(input: CreateRegistryRequest): CreateRegistryResponse {
        val op = SdkHttpOperation(CreateRegistryOperationSerializer(), CreateRegistryOperationDeserializer())
        // The closure object receives the operation, this client and the request. The value send
        // returns is the typed response.
        return send(DefaultSchemasClientCreateRegistryInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun updateRegistry(input: UpdateRegistryRequest): UpdateRegistryResponse {
        val op = SdkHttpOperation(UpdateRegistryOperationSerializer(), UpdateRegistryOperationDeserializer())
        return send(DefaultSchemasClientUpdateRegistryInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun deleteRegistry(input: DeleteRegistryRequest): DeleteRegistryResponse {
        val op = SdkHttpOperation(DeleteRegistryOperationSerializer(), DeleteRegistryOperationDeserializer())
        return send(DefaultSchemasClientDeleteRegistryInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun listRegistries(input: ListRegistriesRequest): ListRegistriesResponse {
        val op = SdkHttpOperation(ListRegistriesOperationSerializer(), ListRegistriesOperationDeserializer())
        // Calls roundTrip directly with the shared client, with no closure and no extra coroutine
        // scope around the call.
        return op.roundTrip(client, input)
    }

    public suspend fun createSchema(input: CreateSchemaRequest): CreateSchemaResponse {
        val op = SdkHttpOperation(CreateSchemaOperationSerializer(), CreateSchemaOperationDeserializer())
        return send(DefaultSchemasClientCreateSchemaInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun listSchemaVersions(input: ListSchemaVersionsRequest): ListSchemaVersionsResponse {
        val op = SdkHttpOperation(ListSchemaVersionsOperationSerializer(), ListSchemaVersionsOperationDeserializer())
        return op.roundTrip(client, input)
    }

    public suspend fun putCodeBinding(input: PutCodeBindingRequest): PutCodeBindingResponse {
        val op = SdkHttpOperation(PutCodeBindingOperationSerializer(), PutCodeBindingOperationDeserializer())
        return op.roundTrip(client, input)
    }

    public suspend fun createDiscoverer(input: CreateDiscovererRequest): CreateDiscovererResponse {
        val op = SdkHttpOperation(CreateDiscovererOperationSerializer(), CreateDiscovererOperationDeserializer())
        return send(DefaultSchemasClientCreateDiscovererInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun updateDiscoverer(input: UpdateDiscovererRequest): UpdateDiscovererResponse {
        val op = SdkHttpOperation(UpdateDiscovererOperationSerializer(), UpdateDiscovererOperationDeserializer())
        return send(DefaultSchemasClientUpdateDiscovererInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun startDiscoverer(input: StartDiscovererRequest): StartDiscovererResponse {
        val op = SdkHttpOperation(StartDiscovererOperationSerializer(), StartDiscovererOperationDeserializer())
        return send(DefaultSchemasClientStartDiscovererInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun stopDiscoverer(input: StopDiscovererRequest): StopDiscovererResponse {
        val op = SdkHttpOperation(StopDiscovererOperationSerializer(), StopDiscovererOperationDeserializer())
        return send(DefaultSchemasClientStopDiscovererInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun deleteDiscoverer(input: DeleteDiscovererRequest): DeleteDiscovererResponse {
        val op = SdkHttpOperation(DeleteDiscovererOperationSerializer(), DeleteDiscovererOperationDeserializer())
        return send(DefaultSchemasClientDeleteDiscovererInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun putResourcePolicy(input: PutResourcePolicyRequest): PutResourcePolicyResponse {
        val op = SdkHttpOperation(PutResourcePolicyOperationSerializer(), PutResourcePolicyOperationDeserializer())
        return op.roundTrip(client, input)
    }

    public suspend fun deleteResourcePolicy(input: DeleteResourcePolicyRequest): DeleteResourcePolicyResponse {
        val op = SdkHttpOperation(DeleteResourcePolicyOperationSerializer(), DeleteResourcePolicyOperationDeserializer())
        // deleteResourcePolicy goes through send, while putResourcePolicy above calls roundTrip
        // directly, so the two policy calls do not share a path.
        return send(DefaultSchemasClientDeleteResourcePolicyInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse {
        val op = SdkHttpOperation(TagResourceOperationSerializer(), TagResourceOperationDeserializer())
        // Uses the same send path as createRegistry. The example calls this with the ARN taken
        // from a createRegistry response, which may be null.
        return send(DefaultSchemasClientTagResourceInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse {
        val op = SdkHttpOperation(UntagResourceOperationSerializer(), UntagResourceOperationDeserializer())
        return send(DefaultSchemasClientUntagResourceInlinedWithRootTraceSpanClosure(op, this, input))
    }

    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse {
        val op = SdkHttpOperation(ListTagsForResourceOperationSerializer(), ListTagsForResourceOperationDeserializer())
        // Calls roundTrip directly like listRegistries, not through the send path used by
        // tagResource and untagResource.
        return op.roundTrip(client, input)
    }
}
