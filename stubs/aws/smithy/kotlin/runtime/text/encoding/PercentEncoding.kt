// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime.text.encoding): RFC 3986 percent-encoding of UTF-8 text.
package aws.smithy.kotlin.runtime.text.encoding

public class PercentEncoding private constructor(private val keep: String) {
    public fun encode(decoded: String): String = buildString {
        for (b in decoded.toByteArray()) {
            val c = (b.toInt() and 0xff).toChar()
            if (c.isLetterOrDigit() && c.code < 128 || c in keep) append(c) else append("%%%02X".format(b.toInt() and 0xff))
        }
    }

    public companion object {
        /** A path segment: unreserved characters, sub-delimiters, ':' and '@' stay as they are. */
        public val Path: PercentEncoding = PercentEncoding("-._~!$&'()*+,;=:@")
        /** A label bound to one segment, or a query value: only unreserved characters stay. */
        public val SmithyLabel: PercentEncoding = PercentEncoding("-._~")
    }
}
