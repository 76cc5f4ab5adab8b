/*
 * Reads one JSON object into a SchemaSummary. The public function registers five field
 * descriptors. It then loops over the fields found in the input, dispatching each known index to a
 * builder property and skipping the rest until no fields remain. A string timestamp is converted
 * to Instant, the version count is read as a Long, and the tags map is delegated to a helper on
 * the private object that reuses TAGS_DESCRIPTOR. Keys missing from the input leave their builder
 * properties unset.
 */
package aws.sdk.kotlin.services.schemas.transform

import aws.sdk.kotlin.services.schemas.model.SchemaSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

public fun deserializeSchemaSummaryDocument(deserializer: Deserializer): SchemaSummary {
    val builder = SchemaSummary.Builder()
    val objDescriptor = SdkObjectDescriptor.build {
        field(SchemaSummaryDeserializer.LAST_MODIFIED_DESCRIPTOR)
        field(SchemaSummaryDeserializer.SCHEMA_ARN_DESCRIPTOR)
        field(SchemaSummaryDeserializer.SCHEMA_NAME_DESCRIPTOR)
        field(SchemaSummaryDeserializer.TAGS_DESCRIPTOR)
        field(SchemaSummaryDeserializer.VERSION_COUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Parsing continues until findNextFieldIndex returns null. Unknown keys reach the else
        // branch and have their values skipped, so new service fields do not cause a failure.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Although its descriptor kind is Timestamp, the value is read as a string and
                // parsed with Instant.fromIso8601. The field therefore has to arrive as ISO 8601
                // text, not as a number of epoch seconds.
                SchemaSummaryDeserializer.LAST_MODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeString().let { Instant.fromIso8601(it) }
                SchemaSummaryDeserializer.SCHEMA_ARN_DESCRIPTOR.index -> builder.schemaArn = deserializeString()
                SchemaSummaryDeserializer.SCHEMA_NAME_DESCRIPTOR.index -> builder.schemaName = deserializeString()
                SchemaSummaryDeserializer.TAGS_DESCRIPTOR.index -> builder.tags = SchemaSummaryDeserializer.deserializeMapOfStrings(deserializer)
                SchemaSummaryDeserializer.VERSION_COUNT_DESCRIPTOR.index -> builder.versionCount = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

private object SchemaSummaryDeserializer {
    val LAST_MODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModified"))
    val SCHEMA_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaArn"))
    val SCHEMA_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaName"))
    /**
     * The key here is lowercase "tags", while every other field in this object uses a capitalized
     * name.
     */
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VERSION_COUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("VersionCount"))

    // Entries with a null value are consumed and left out of the map
    fun deserializeMapOfStrings(deserializer: Deserializer): Map<String, String> {
        val map0 = mutableMapOf<String, String>()
        deserializer.deserializeMap(TAGS_DESCRIPTOR) {
            while (hasNextEntry()) {
                val key0 = key()
                // Null values are consumed and then dropped by the continue, so
                // {"env":"prod","x":null} gives a map with the single entry env to prod.
                val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                map0.put(key0, value0)
            }
        }
        return map0
    }
}
