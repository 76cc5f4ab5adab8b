/*
 * Maps three code-generation states to their wire strings. fromValue matches the exact string, so
 * "CREATE_FAILED" gives CreateFailed and any other spelling throws IllegalArgumentException.
 */
package aws.sdk.kotlin.services.schemas.model

public enum class CodeGenerationStatus(public val value: kotlin.String) {
    CreateInProgress("CREATE_IN_PROGRESS"),
    CreateComplete("CREATE_COMPLETE"),
    CreateFailed("CREATE_FAILED");

    public companion object {
        public fun fromValue(value: kotlin.String): CodeGenerationStatus =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown CodeGenerationStatus: $value")
    }
}
