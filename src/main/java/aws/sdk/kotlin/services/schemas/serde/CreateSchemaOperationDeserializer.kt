/*
 * Turns the HTTP response of a create-schema call into either a CreateSchemaResponse or a thrown
 * service exception. The flow matches the other operation deserializers: a non-success status goes
 * to throwCreateSchemaError, and a success status has its JSON body read into a builder. This
 * operation's error mapping also recognizes NotFoundException, and its body includes timestamps
 * and a schema type enum.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.CreateSchemaResponse
import aws.sdk.kotlin.services.schemas.model.SchemasException
import aws.sdk.kotlin.services.schemas.model.Type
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
import aws.smithy.kotlin.runtime.time.Instant

internal class CreateSchemaOperationDeserializer : HttpDeserializer.NonStreaming<CreateSchemaResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSchemaResponse {
        // throwCreateSchemaError always throws, so execution past this line means a success
        // status.
        if (!call.response.status.isSuccess()) throwCreateSchemaError(context, call, payload)

        val builder = CreateSchemaResponse.Builder()
        // No body means a response whose fields are all null.
        if (payload != null) deserializeCreateSchemaOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateSchemaError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries a response paired with the payload, and it is what the typed
    // exception deserializers read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // If the error body cannot be parsed as restJson1, a SchemasException wrapping the parse
        // error is thrown instead, with null error details in its metadata.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = SchemasException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // Six codes map to typed exceptions here, one more than in the create-discoverer and
    // create-registry paths, because NotFoundException is included. Any other code falls back to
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
    // Metadata goes onto whichever exception was chosen, after its fields are read.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fills the builder from the success body. Description, names, version and ARN are read as
 * strings; LastModified and VersionCreatedDate as timestamps; Type as an enum; and tags as a
 * string map.
 */
internal fun deserializeCreateSchemaOperationBody(builder: CreateSchemaResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val LAST_MODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModified"))
    val SCHEMA_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaArn"))
    val SCHEMA_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaName"))
    val SCHEMA_VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaVersion"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val VERSION_CREATED_DATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("VersionCreatedDate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(LAST_MODIFIED_DESCRIPTOR)
        field(SCHEMA_ARN_DESCRIPTOR)
        field(SCHEMA_NAME_DESCRIPTOR)
        field(SCHEMA_VERSION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VERSION_CREATED_DATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // Timestamps arrive as JSON strings and are parsed with Instant.fromIso8601.
                // VersionCreatedDate below follows the same rule.
                LAST_MODIFIED_DESCRIPTOR.index -> builder.lastModified = Instant.fromIso8601(deserializeString())
                SCHEMA_ARN_DESCRIPTOR.index -> builder.schemaArn = deserializeString()
                SCHEMA_NAME_DESCRIPTOR.index -> builder.schemaName = deserializeString()
                SCHEMA_VERSION_DESCRIPTOR.index -> builder.schemaVersion = deserializeString()
                // Tag entries are read key first, then value, until the map has no next entry.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // An entry with a null value is consumed and left out, and a repeated key
                        // overwrites the earlier value.
                        val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                // Type arrives as a string and is converted by Type.fromValue.
                TYPE_DESCRIPTOR.index -> builder.type = Type.fromValue(deserializeString())
                VERSION_CREATED_DATE_DESCRIPTOR.index -> builder.versionCreatedDate = Instant.fromIso8601(deserializeString())
                // A null index ends the object; keys not in OBJ_DESCRIPTOR are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
