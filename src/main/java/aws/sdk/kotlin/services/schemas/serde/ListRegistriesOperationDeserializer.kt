/*
 * Turns the reply of a ListRegistries call into a ListRegistriesResponse or a thrown exception. A
 * failure status sends the call to throwListRegistriesError, which reads the error code and throws
 * a matching exception. A success status gives the payload to
 * deserializeListRegistriesOperationBody, which fills a response builder from the JSON fields
 * NextToken and Registries; correctErrors and then build run on that builder.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.ListRegistriesResponse
import aws.sdk.kotlin.services.schemas.model.SchemasException
import aws.sdk.kotlin.services.schemas.transform.deserializeRegistrySummaryDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListRegistriesOperationDeserializer : HttpDeserializer.NonStreaming<ListRegistriesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListRegistriesResponse {
        // throwListRegistriesError returns Nothing, so a failure status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwListRegistriesError(context, call, payload)

        val builder = ListRegistriesResponse.Builder()
        if (payload != null) deserializeListRegistriesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListRegistriesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The error deserializers and the metadata get this copy of the call, whose response
    // withPayload builds from the payload.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still surfaces as a SchemasException, with the parse
        // failure as its cause and no error details in its metadata.
        throw SchemasException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Only these five codes map to typed exceptions. Any other code, NotFoundException included,
    // gives a plain SchemasException carrying the parsed message, and so does a null code.
    val ex = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SchemasException(errorDetails.message)
    }
    // Metadata goes onto whichever exception was chosen, with the parsed details, before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListRegistriesOperationBody(builder: ListRegistriesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val REGISTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Registries"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(REGISTRIES_DESCRIPTOR)
    }
    // Fields may come in any order. findNextFieldIndex gives null at the closing brace, which ends
    // the loop, and any other name is skipped. A field seen twice keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The list is read in place from the same deserializer's token stream. Null
                // elements are consumed and dropped, so [r1, null, r2] yields two summaries.
                REGISTRIES_DESCRIPTOR.index -> builder.registries = buildList {
                deserializer.deserializeList(REGISTRIES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                add(deserializeRegistrySummaryDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                  }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
