/*
 * Builds a NotFoundException from a JSON error body. The ListTagsForResource and PutCodeBinding
 * error dispatchers call deserialize with the wrapped call and the raw payload, then attach error
 * metadata and throw the result themselves.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.NotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class NotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<NotFoundException> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): NotFoundException {
        val builder = NotFoundException.Builder()

        // A null payload leaves code and message unset, but correctErrors and build still run.
        if (payload != null) {
           deserializeNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeNotFoundExceptionError(builder: NotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Code"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    // Reads the top-level fields in one pass. "Code" and "Message" set the builder, anything else
    // is skipped, and the loop ends when no field is left; for {"Message":"gone","Id":7}, only
    // message is set.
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
