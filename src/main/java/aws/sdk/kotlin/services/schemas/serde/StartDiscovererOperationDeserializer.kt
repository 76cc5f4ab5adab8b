/*
 * Turns the reply of a StartDiscoverer call into a StartDiscovererResponse or a thrown exception.
 * A failure status goes to throwStartDiscovererError. A success status hands the payload to
 * deserializeStartDiscovererOperationBody, which fills a builder from the DiscovererId and State
 * fields; correctErrors and then build run on that builder.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.DiscovererState
import aws.sdk.kotlin.services.schemas.model.SchemasException
import aws.sdk.kotlin.services.schemas.model.StartDiscovererResponse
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

internal class StartDiscovererOperationDeserializer : HttpDeserializer.NonStreaming<StartDiscovererResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartDiscovererResponse {
        // throwStartDiscovererError returns Nothing, so nothing after this line runs for a failure
        // status.
        if (!call.response.status.isSuccess()) throwStartDiscovererError(context, call, payload)

        val builder = StartDiscovererResponse.Builder()
        // With a null payload the builder is built with no fields set.
        if (payload != null) deserializeStartDiscovererOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwStartDiscovererError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The error deserializers read this copy, whose response carries the payload through
    // withPayload.
    val callWithBody = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a REST-JSON error becomes a SchemasException wrapping
        // the parse failure, with no error details in its metadata.
        val baseErr = SchemasException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(baseErr, callWithBody.response, null)
        throw baseErr
    }
    // Six codes map to typed exceptions, NotFoundException among them. An unknown or null code
    // falls to a plain SchemasException built from the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, callWithBody, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, callWithBody, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, callWithBody, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, callWithBody, payload)

        else -> SchemasException(errorDetails.message)
    }
    // The chosen exception gets the parsed details as metadata just before it is thrown.
    setAseErrorMetadata(exception, response, errorDetails)
    throw exception
}

internal fun deserializeStartDiscovererOperationBody(builder: StartDiscovererResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val DISCOVERER_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DiscovererId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DISCOVERER_ID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object and stops the loop. Fields outside the two
            // descriptors are skipped, and their order in the JSON does not matter.
            when (findNextFieldIndex()) {
                DISCOVERER_ID_DESCRIPTOR.index -> builder.discovererId = deserializeString()
                // State arrives as a JSON string and fromValue turns it into a DiscovererState.
                STATE_DESCRIPTOR.index -> builder.state = DiscovererState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
