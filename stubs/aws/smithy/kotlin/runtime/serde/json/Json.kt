// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime.serde.json): JSON reading and writing over
// jackson-core's streaming JsonParser and JsonGenerator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

public data class JsonSerialName(val name: String)

private val factory = JsonFactory()

public class JsonSerializer : Serializer, StructSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val gen = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { gen.writeStartObject() }
    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit = gen.writeStringField(descriptor.serialName.name, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit = gen.writeBooleanField(descriptor.serialName.name, value)
    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        gen.writeObjectFieldStart(descriptor.serialName.name)
        block()
        gen.writeEndObject()
    }
    override fun entry(key: String, value: String?): Unit = gen.writeStringField(key, value)
    override fun endStruct(): Unit = gen.writeEndObject()

    public fun toByteArray(): ByteArray {
        gen.flush()
        return out.toByteArray()
    }
}

/** Reads [payload] token by token; each iterator it hands out is itself, positioned in the one token stream. */
public class JsonDeserializer(payload: ByteArray) :
    Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = factory.createParser(payload)
    private var peeked: JsonToken? = null
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }
    private fun next(): JsonToken? = peek().also { peeked = null }
    /**
     * In this stub a wrong token throws IllegalStateException through check, and
     * findNextFieldIndex and deserializeBoolean throw the same through error. The smithy-kotlin
     * runtime's JSON deserializer reports such input with its DeserializationException instead.
     */
    private fun expect(token: JsonToken) {
        val found = next()
        check(found == token) { "Expected $token but found $found" }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator = apply {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
    }
    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = apply { expect(JsonToken.START_ARRAY) }
    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator = apply { expect(JsonToken.START_OBJECT) }

    override fun findNextFieldIndex(): Int? = when (next()) {
        JsonToken.END_OBJECT -> null.also { structs.removeLast() }
        JsonToken.FIELD_NAME -> structs.last().fields.firstOrNull { it.serialName.name == parser.currentName() }?.index ?: -1
        else -> error("Expected a field name at ${parser.currentLocation()}")
    }
    override fun skipValue() {
        next()
        parser.skipChildren()
    }
    override fun hasNextElement(): Boolean = (peek() != JsonToken.END_ARRAY).also { if (!it) next() }
    override fun hasNextEntry(): Boolean = (peek() != JsonToken.END_OBJECT).also { if (!it) next() }
    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }
    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }
    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }
    override fun deserializeBoolean(): Boolean = when (next()) {
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        else -> error("Expected a boolean at ${parser.currentLocation()}")
    }
    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }
}
