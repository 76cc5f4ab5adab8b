/*
 * Reads one JSON object into a RegistrySummary. The public function registers the three known
 * field descriptors. It then repeatedly asks for the next field's index and routes each match to a
 * builder property, skipping any other key. The loop stops when no fields remain. The tags value
 * is read by a helper on the private object that shares the same TAGS_DESCRIPTOR. Fields absent
 * from the input are left unset on the builder before build is called.
 */
package aws.sdk.kotlin.services.schemas.transform

import aws.sdk.kotlin.services.schemas.model.RegistrySummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeRegistrySummaryDocument(deserializer: Deserializer): RegistrySummary {
    val builder = RegistrySummary.Builder()
    val objDescriptor = SdkObjectDescriptor.build {
        field(RegistrySummaryDeserializer.REGISTRY_ARN_DESCRIPTOR)
        field(RegistrySummaryDeserializer.REGISTRY_NAME_DESCRIPTOR)
        field(RegistrySummaryDeserializer.TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // The loop ends only when findNextFieldIndex returns null. The else branch skips the
        // values of unrecognized keys so that extra JSON members do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                RegistrySummaryDeserializer.REGISTRY_ARN_DESCRIPTOR.index -> builder.registryArn = deserializeString()
                RegistrySummaryDeserializer.REGISTRY_NAME_DESCRIPTOR.index -> builder.registryName = deserializeString()
                RegistrySummaryDeserializer.TAGS_DESCRIPTOR.index -> builder.tags = RegistrySummaryDeserializer.deserializeMapOfStrings(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

private object RegistrySummaryDeserializer {
    val REGISTRY_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegistryArn"))
    val REGISTRY_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegistryName"))
    /**
     * The serial name is lowercase "tags", unlike the capitalized keys of the other two fields, so
     * the JSON key must match that case.
     */
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    // Entries with a null value are consumed and left out of the map
    fun deserializeMapOfStrings(deserializer: Deserializer): Map<String, String> {
        val map0 = mutableMapOf<String, String>()
        deserializer.deserializeMap(TAGS_DESCRIPTOR) {
            while (hasNextEntry()) {
                val key0 = key()
                // The continue skips the put, so {"a":"x","b":null} yields a map holding only a to
                // x.
                val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                map0.put(key0, value0)
            }
        }
        return map0
    }
}
