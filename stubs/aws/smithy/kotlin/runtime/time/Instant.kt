// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime.time): a timestamp over java.time.Instant.
package aws.smithy.kotlin.runtime.time

public data class Instant(val value: java.time.Instant) {
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromIso8601(ts: String): Instant = Instant(java.time.OffsetDateTime.parse(ts).toInstant())
    }
}
