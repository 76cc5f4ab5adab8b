/*
 * Reads the HTTP reply to a ListSchemaVersions call. A non-success status sends control to
 * throwListSchemaVersionsError, which parses the REST-JSON error shape and throws an exception
 * type chosen by its error code. Otherwise the JSON body is read field by field into a response
 * builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.ListSchemaVersionsResponse
import aws.sdk.kotlin.services.schemas.model.SchemasException
import aws.sdk.kotlin.services.schemas.transform.deserializeSchemaVersionSummaryDocument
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

internal class ListSchemaVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListSchemaVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSchemaVersionsResponse {
        // The error function returns Nothing, so on a failure status it always throws and the
        // success path below never runs.
        if (!call.response.status.isSuccess()) throwListSchemaVersionsError(context, call, payload)

        val builder = ListSchemaVersionsResponse.Builder()

        // A null payload leaves every field unset rather than failing.
        if (payload != null) deserializeListSchemaVersionsOperationBody(builder, payload)
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwListSchemaVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-code deserializers and the error metadata get a copy of the call whose response
    // carries the payload already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SchemasException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Listed codes map to their own exception types. Any other code falls back to a generic
    // SchemasException that carries the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SchemasException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListSchemaVersionsOperationBody(builder: ListSchemaVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SCHEMAVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SchemaVersions"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SCHEMAVERSIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the matching descriptor, or null once the
            // object ends. Keys not listed here fall to skipValue, so unknown fields do not stop
            // parsing.
            when(findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SCHEMAVERSIONS_DESCRIPTOR.index -> builder.schemaVersions = buildList {
                deserializer.deserializeList(SCHEMAVERSIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array entries are consumed and dropped, so [a, null, b] yields
                            // two summaries.
                            if (nextHasValue()) {
                                add(deserializeSchemaVersionSummaryDocument(deserializer))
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
