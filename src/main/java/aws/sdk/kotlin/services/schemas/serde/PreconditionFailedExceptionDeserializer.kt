/*
 * Builds a PreconditionFailedException from a JSON error body in the same steps as the other error
 * deserializers: create a builder, parse the payload if there is one, then run correctErrors and
 * build. The exception is returned, not thrown; throwing it is left to the caller.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.PreconditionFailedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class PreconditionFailedExceptionDeserializer : HttpDeserializer.NonStreaming<PreconditionFailedException> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PreconditionFailedException {
        val builder = PreconditionFailedException.Builder()

        // With no payload, the exception is built with code and message left unset.
        if (payload != null) {
           deserializePreconditionFailedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializePreconditionFailedExceptionError(builder: PreconditionFailedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Code"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    // The descriptors are created anew on each call. Only "Code" and "Message" are read and other
    // fields are skipped; for {"Code":"X","Message":"m"} both are set, and a repeated field
    // overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
