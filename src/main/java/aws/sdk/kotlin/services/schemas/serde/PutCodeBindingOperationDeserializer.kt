/*
 * Turns the HTTP reply to a PutCodeBinding call into a PutCodeBindingResponse or a thrown
 * exception. deserialize sends any non-success status to throwPutCodeBindingError, which parses
 * the restJson1 error code, builds the matching typed exception from the same payload, attaches
 * error metadata and throws it. A successful body goes through
 * deserializePutCodeBindingOperationBody, which fills the builder field by field before
 * deserialize finishes it with correctErrors and build. Both helpers are internal, so other code
 * in the same module can call them as well.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.CodeGenerationStatus
import aws.sdk.kotlin.services.schemas.model.PutCodeBindingResponse
import aws.sdk.kotlin.services.schemas.model.SchemasException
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

class PutCodeBindingOperationDeserializer : HttpDeserializer.NonStreaming<PutCodeBindingResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutCodeBindingResponse {
        // This check runs before any builder exists; the error path returns Nothing, so an error
        // body never reaches the response parser.
        if (!call.response.status.isSuccess()) {
            throwPutCodeBindingError(context, call, payload)
        }
        val builder = PutCodeBindingResponse.Builder()
        // No payload gives a response with none of the body fields set.
        if (payload != null) {
            deserializePutCodeBindingOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutCodeBindingError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error cannot be parsed, SchemasException is thrown with the cause and null error
    // details, before any dispatch on the code.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = SchemasException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // The exception is chosen first and thrown once below, so metadata is attached in one place
    // for all seven branches. A code not listed here yields a plain SchemasException built from
    // the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SchemasException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializePutCodeBindingOperationBody(builder: PutCodeBindingResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CREATION_DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val LAST_MODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModified"))
    val SCHEMA_VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaVersion"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATION_DATE_DESCRIPTOR)
        field(LAST_MODIFIED_DESCRIPTOR)
        field(SCHEMA_VERSION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // Timestamps arrive as ISO-8601 strings, Status arrives as a string passed to
    // CodeGenerationStatus.fromValue, and unknown fields are skipped. For
    // {"SchemaVersion":"3","Extra":true}, only schemaVersion is set, to "3".
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CREATION_DATE_DESCRIPTOR.index -> builder.creationDate = Instant.fromIso8601(deserializeString())
                LAST_MODIFIED_DESCRIPTOR.index -> builder.lastModified = Instant.fromIso8601(deserializeString())
                SCHEMA_VERSION_DESCRIPTOR.index -> builder.schemaVersion = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = CodeGenerationStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
