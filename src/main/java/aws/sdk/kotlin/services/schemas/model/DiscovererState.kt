/*
 * Maps the two discoverer states to their wire strings. fromValue("STOPPED") gives Stopped, and
 * any other string, lowercase included, throws IllegalArgumentException.
 */
package aws.sdk.kotlin.services.schemas.model

public enum class DiscovererState(public val value: kotlin.String) {
    Started("STARTED"),
    Stopped("STOPPED");

    public companion object {
        public fun fromValue(value: kotlin.String): DiscovererState =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown DiscovererState: $value")
    }
}
