/*
 * Maps the HTTP reply to a DeleteRegistry call onto an empty DeleteRegistryResponse or a thrown
 * exception. Error replies go to throwDeleteRegistryError, which decodes restJson1 error details,
 * selects an exception by code and attaches metadata before throwing.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.DeleteRegistryResponse
import aws.sdk.kotlin.services.schemas.model.SchemasException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteRegistryOperationDeserializer : HttpDeserializer.NonStreaming<DeleteRegistryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteRegistryResponse {
        // Because the error function returns Nothing, the code below runs only for successful
        // statuses.
        if (!call.response.status.isSuccess()) throwDeleteRegistryError(context, call, payload)

        // A successful delete reply has no fields to read, so payload is not consulted here.
        val builder = DeleteRegistryResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteRegistryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the rebuilt response so each per-code deserializer can read the body
    // bytes again.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = SchemasException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // The six listed codes get their own exception types; an unknown or missing code falls back to
    // SchemasException with the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SchemasException(errorDetails.message)
    }
    // Both the known and the fallback exceptions receive the response and parsed details as
    // metadata.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
