/*
 * Turns the HTTP response of an UpdateDiscoverer call into either an UpdateDiscovererResponse or a
 * thrown exception. deserialize checks the status first. A non-success status goes to
 * throwUpdateDiscovererError, which never returns. A success status has its JSON body read member
 * by member into a builder by deserializeUpdateDiscovererOperationBody. The error path parses a
 * code and message from the headers and payload, picks an exception type by that code, and stamps
 * the code and HTTP status onto the exception before throwing it.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.DiscovererState
import aws.sdk.kotlin.services.schemas.model.SchemasException
import aws.sdk.kotlin.services.schemas.model.UpdateDiscovererResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class UpdateDiscovererOperationDeserializer : HttpDeserializer.NonStreaming<UpdateDiscovererResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateDiscovererResponse {
        // The error function returns Nothing, so the builder steps below run only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwUpdateDiscovererError(context, call, payload)

        val builder = UpdateDiscovererResponse.Builder()
        // A null payload skips body parsing, and the response is built from an empty builder with
        // every field left unset.
        if (payload != null) deserializeUpdateDiscovererOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateDiscovererError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-code deserializers get a call whose response carries the payload as its body, so
    // they can read it again from the response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error body is not readable as restJson1, such as an HTML page under a 502, the
        // caller still gets a SchemasException with this fixed message. Passing null details
        // leaves its errorCode null, while statusCode still comes from the response.
        val err = SchemasException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // Codes outside these six, such as ConflictException, fall to a plain SchemasException that
    // carries only the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SchemasException(errorDetails.message)
    }
    // Sets errorCode from the parsed code and statusCode from the HTTP status, so a
    // NotFoundException carries the code NotFoundException and the status 404.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateDiscovererOperationBody(builder: UpdateDiscovererResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON member name with its kind. Note that the wire name of the tags
    // member is lowercase, unlike the others.
    val CROSS_ACCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CrossAccount"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DISCOVERER_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DiscovererArn"))
    val DISCOVERER_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DiscovererId"))
    val SOURCE_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceArn"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CROSS_ACCOUNT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DISCOVERER_ARN_DESCRIPTOR)
        field(DISCOVERER_ID_DESCRIPTOR)
        field(SOURCE_ARN_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns the index of the descriptor whose name matches the next
            // member, or null at the end of the object. For a member with no descriptor it returns
            // some other value, which the else branch answers with skipValue, passing over that
            // member and anything nested in it.
            when (findNextFieldIndex()) {
                // A member that appears twice overwrites the earlier value in the builder.
                CROSS_ACCOUNT_DESCRIPTOR.index -> builder.crossAccount = deserializeBoolean()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DISCOVERER_ARN_DESCRIPTOR.index -> builder.discovererArn = deserializeString()
                DISCOVERER_ID_DESCRIPTOR.index -> builder.discovererId = deserializeString()
                SOURCE_ARN_DESCRIPTOR.index -> builder.sourceArn = deserializeString()
                // The state arrives as a JSON string and is converted by
                // DiscovererState.fromValue.
                STATE_DESCRIPTOR.index -> builder.state = DiscovererState.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A null map value is consumed and its key dropped, so tags of k: v and n:
                        // null yield a map holding only k.
                        val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // A repeated key keeps the last value read.
                        map0[k0] = v0
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
