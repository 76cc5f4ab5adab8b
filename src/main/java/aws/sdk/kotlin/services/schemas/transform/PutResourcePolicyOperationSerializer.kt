/*
 * Turns a PutResourcePolicyRequest into the bytes of a JSON request body. The function builds an
 * object descriptor from the two field descriptors held in the private object. It writes each
 * field that is set into a single JSON object, and returns the serializer's output as a ByteArray.
 */
package aws.sdk.kotlin.services.schemas.transform

import aws.sdk.kotlin.services.schemas.model.PutResourcePolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutResourcePolicyOperationBody(context: ExecutionContext, input: PutResourcePolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    val objDescriptor = SdkObjectDescriptor.build {
        field(PutResourcePolicyRequestDocumentSerializer.POLICY_DESCRIPTOR)
        field(PutResourcePolicyRequestDocumentSerializer.REVISION_ID_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null policy or revision ID is omitted from the object rather than written as a JSON
        // null, so callers can send either field alone.
        input.policy?.let { field(PutResourcePolicyRequestDocumentSerializer.POLICY_DESCRIPTOR, it) }
        input.revisionId?.let { field(PutResourcePolicyRequestDocumentSerializer.REVISION_ID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

private object PutResourcePolicyRequestDocumentSerializer {
    /**
     * These serial names are the exact keys written into the body, so they must match what the
     * service expects on the wire.
     */
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val REVISION_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))
}
