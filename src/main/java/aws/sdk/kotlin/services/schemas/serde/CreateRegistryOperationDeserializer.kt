/*
 * Turns the HTTP response of a create-registry call into either a CreateRegistryResponse or a
 * thrown service exception. A non-success status is sent to throwCreateRegistryError, which reads
 * the restJson1 error code and maps it to a typed exception, or to a generic SchemasException when
 * the code is not one of the five listed. A success status has its JSON body read into a response
 * builder holding description, ARN, name and tags.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.CreateRegistryResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateRegistryOperationDeserializer : HttpDeserializer.NonStreaming<CreateRegistryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateRegistryResponse {
        // Because the error function returns Nothing, a failed status never reaches the builder
        // code below.
        if (!call.response.status.isSuccess()) throwCreateRegistryError(context, call, payload)

        val builder = CreateRegistryResponse.Builder()
        // A missing payload leaves every response field null instead of failing.
        if (payload != null) deserializeCreateRegistryOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateRegistryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The typed deserializers receive wrappedCall, whose response carries the already-read payload
    // bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A malformed error body becomes a SchemasException that keeps the parse failure as its
        // cause. Its metadata has no error details because none could be parsed.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = SchemasException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // The code picks which deserializer reads the payload. An unlisted code, such as one the
    // service adds later, yields a plain SchemasException with the parsed message.
    val exception = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SchemasException(errorDetails.message)
    }
    // Metadata is set on the chosen exception just before it is thrown, for every code that
    // reaches here.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Reads Description, RegistryArn, RegistryName and tags from the success body into the builder.
 * Fields absent from the JSON stay null.
 */
internal fun deserializeCreateRegistryOperationBody(builder: CreateRegistryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val REGISTRY_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegistryArn"))
    val REGISTRY_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegistryName"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(REGISTRY_ARN_DESCRIPTOR)
        field(REGISTRY_NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                REGISTRY_ARN_DESCRIPTOR.index -> builder.registryArn = deserializeString()
                REGISTRY_NAME_DESCRIPTOR.index -> builder.registryName = deserializeString()
                // The tags map is read as key then value for each entry until hasNextEntry reports
                // no more.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A null value is consumed and skipped along with its key, so {"env":null}
                        // yields an empty map, not a null entry.
                        val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                // A null index ends the object; unrecognized keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
