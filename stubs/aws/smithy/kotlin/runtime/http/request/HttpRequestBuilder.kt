// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime.http.request): the request that a serializer builds.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: MutableMap<String, String> = mutableMapOf()
    public var body: ByteArray? = null
}

/** The form that callers import; a call `builder.url { … }` reaches the member the same way. */
@Suppress("EXTENSION_FUNCTION_SHADOWED_BY_MEMBER_PROPERTY_WITH_INVOKE")
public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit): Unit = this.url.invoke(block)

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: QueryParameters = QueryParameters()

    public operator fun invoke(block: UrlBuilder.() -> Unit): Unit = block()

    /** The path and query, encoded, e.g. "/v1/registries?limit=10". */
    override fun toString(): String = path.encoded + if (parameters.encoded.isEmpty()) "" else "?" + parameters.encoded.joinToString("&")
}

public class PathBuilder {
    public var encoded: String = ""

    /** Appends the segments the block adds, each already encoded. */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded += mutableListOf<String>().apply(block).joinToString("") { "/$it" }
    }
}

public class QueryParameters {
    internal val encoded = mutableListOf<String>()

    public inner class Adder(private val encoding: PercentEncoding) {
        public fun add(name: String, value: String) {
            encoded += encoding.encode(name) + "=" + encoding.encode(value)
        }
    }

    /** Adds the decoded name-value pairs of the block, each encoded with [encoding]. */
    public fun decodedParameters(encoding: PercentEncoding, block: Adder.() -> Unit): Unit = Adder(encoding).block()
}
