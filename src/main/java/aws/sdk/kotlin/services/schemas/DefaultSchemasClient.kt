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
    internal val client: SdkHttpClient = SdkHttpClient(endpoint)

    private suspend fun <O> send(closure: suspend (CoroutineScope) -> O): O = coroutineScope { closure(this) }

    public suspend fun createRegistry(input: CreateRegistryRequest): CreateRegistryResponse =
        send(DefaultSchemasClientCreateRegistryInlinedWithRootTraceSpanClosure(SdkHttpOperation(CreateRegistryOperationSerializer(), CreateRegistryOperationDeserializer()), this, input))

    public suspend fun updateRegistry(input: UpdateRegistryRequest): UpdateRegistryResponse =
        send(DefaultSchemasClientUpdateRegistryInlinedWithRootTraceSpanClosure(SdkHttpOperation(UpdateRegistryOperationSerializer(), UpdateRegistryOperationDeserializer()), this, input))

    public suspend fun deleteRegistry(input: DeleteRegistryRequest): DeleteRegistryResponse =
        send(DefaultSchemasClientDeleteRegistryInlinedWithRootTraceSpanClosure(SdkHttpOperation(DeleteRegistryOperationSerializer(), DeleteRegistryOperationDeserializer()), this, input))

    public suspend fun listRegistries(input: ListRegistriesRequest): ListRegistriesResponse =
        SdkHttpOperation(ListRegistriesOperationSerializer(), ListRegistriesOperationDeserializer()).roundTrip(client, input)

    public suspend fun createSchema(input: CreateSchemaRequest): CreateSchemaResponse =
        send(DefaultSchemasClientCreateSchemaInlinedWithRootTraceSpanClosure(SdkHttpOperation(CreateSchemaOperationSerializer(), CreateSchemaOperationDeserializer()), this, input))

    public suspend fun listSchemaVersions(input: ListSchemaVersionsRequest): ListSchemaVersionsResponse =
        SdkHttpOperation(ListSchemaVersionsOperationSerializer(), ListSchemaVersionsOperationDeserializer()).roundTrip(client, input)

    public suspend fun putCodeBinding(input: PutCodeBindingRequest): PutCodeBindingResponse =
        SdkHttpOperation(PutCodeBindingOperationSerializer(), PutCodeBindingOperationDeserializer()).roundTrip(client, input)

    public suspend fun createDiscoverer(input: CreateDiscovererRequest): CreateDiscovererResponse =
        send(DefaultSchemasClientCreateDiscovererInlinedWithRootTraceSpanClosure(SdkHttpOperation(CreateDiscovererOperationSerializer(), CreateDiscovererOperationDeserializer()), this, input))

    public suspend fun updateDiscoverer(input: UpdateDiscovererRequest): UpdateDiscovererResponse =
        send(DefaultSchemasClientUpdateDiscovererInlinedWithRootTraceSpanClosure(SdkHttpOperation(UpdateDiscovererOperationSerializer(), UpdateDiscovererOperationDeserializer()), this, input))

    public suspend fun startDiscoverer(input: StartDiscovererRequest): StartDiscovererResponse =
        send(DefaultSchemasClientStartDiscovererInlinedWithRootTraceSpanClosure(SdkHttpOperation(StartDiscovererOperationSerializer(), StartDiscovererOperationDeserializer()), this, input))

    public suspend fun stopDiscoverer(input: StopDiscovererRequest): StopDiscovererResponse =
        send(DefaultSchemasClientStopDiscovererInlinedWithRootTraceSpanClosure(SdkHttpOperation(StopDiscovererOperationSerializer(), StopDiscovererOperationDeserializer()), this, input))

    public suspend fun deleteDiscoverer(input: DeleteDiscovererRequest): DeleteDiscovererResponse =
        send(DefaultSchemasClientDeleteDiscovererInlinedWithRootTraceSpanClosure(SdkHttpOperation(DeleteDiscovererOperationSerializer(), DeleteDiscovererOperationDeserializer()), this, input))

    public suspend fun putResourcePolicy(input: PutResourcePolicyRequest): PutResourcePolicyResponse =
        SdkHttpOperation(PutResourcePolicyOperationSerializer(), PutResourcePolicyOperationDeserializer()).roundTrip(client, input)

    public suspend fun deleteResourcePolicy(input: DeleteResourcePolicyRequest): DeleteResourcePolicyResponse =
        send(DefaultSchemasClientDeleteResourcePolicyInlinedWithRootTraceSpanClosure(SdkHttpOperation(DeleteResourcePolicyOperationSerializer(), DeleteResourcePolicyOperationDeserializer()), this, input))

    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        send(DefaultSchemasClientTagResourceInlinedWithRootTraceSpanClosure(SdkHttpOperation(TagResourceOperationSerializer(), TagResourceOperationDeserializer()), this, input))

    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse =
        send(DefaultSchemasClientUntagResourceInlinedWithRootTraceSpanClosure(SdkHttpOperation(UntagResourceOperationSerializer(), UntagResourceOperationDeserializer()), this, input))

    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        SdkHttpOperation(ListTagsForResourceOperationSerializer(), ListTagsForResourceOperationDeserializer()).roundTrip(client, input)
}
