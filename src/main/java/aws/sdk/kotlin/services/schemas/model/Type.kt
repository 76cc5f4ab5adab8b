/*
 * Maps schema format wire strings to constants; fromValue matches exactly, case-sensitively, and
 * throws on unknown strings.
 */
package aws.sdk.kotlin.services.schemas.model

public enum class Type(public val value: kotlin.String) {
    OpenApi3("OpenApi3"),
    JsonSchemaDraft4("JSONSchemaDraft4");

    public companion object {
        public fun fromValue(value: kotlin.String): Type =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown Type: $value")
    }
}
