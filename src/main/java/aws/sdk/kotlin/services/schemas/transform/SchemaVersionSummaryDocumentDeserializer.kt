/*
 * Reads one JSON object into a SchemaVersionSummary. The public function registers four field
 * descriptors. It then loops over the input's fields, assigning each recognized one to the builder
 * and skipping unrecognized keys until findNextFieldIndex returns null. Three fields are plain
 * strings. The type field is read as a string and converted through Type.fromValue, and fields not
 * present stay unset on the builder.
 */
package aws.sdk.kotlin.services.schemas.transform

import aws.sdk.kotlin.services.schemas.model.SchemaVersionSummary
import aws.sdk.kotlin.services.schemas.model.Type
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeSchemaVersionSummaryDocument(deserializer: Deserializer): SchemaVersionSummary {
    val builder = SchemaVersionSummary.Builder()
    val objDescriptor = SdkObjectDescriptor.build {
        field(SchemaVersionSummaryDeserializer.SCHEMA_ARN_DESCRIPTOR)
        field(SchemaVersionSummaryDeserializer.SCHEMA_NAME_DESCRIPTOR)
        field(SchemaVersionSummaryDeserializer.SCHEMA_VERSION_DESCRIPTOR)
        field(SchemaVersionSummaryDeserializer.TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // The loop exits only on a null index. The else branch consumes values for keys that are
        // not among the four descriptors, keeping the reader aligned on the next field.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SchemaVersionSummaryDeserializer.SCHEMA_ARN_DESCRIPTOR.index -> builder.schemaArn = deserializeString()
                SchemaVersionSummaryDeserializer.SCHEMA_NAME_DESCRIPTOR.index -> builder.schemaName = deserializeString()
                SchemaVersionSummaryDeserializer.SCHEMA_VERSION_DESCRIPTOR.index -> builder.schemaVersion = deserializeString()
                // The descriptor declares kind Enum, but the raw value is read with
                // deserializeString and then mapped by Type.fromValue. How a string outside the
                // known values is treated is decided inside fromValue.
                SchemaVersionSummaryDeserializer.TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { Type.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

private object SchemaVersionSummaryDeserializer {
    val SCHEMA_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaArn"))
    val SCHEMA_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaName"))
    val SCHEMA_VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaVersion"))
    /**
     * The serial names must match the JSON keys exactly, including their leading capital letters.
     */
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
}
