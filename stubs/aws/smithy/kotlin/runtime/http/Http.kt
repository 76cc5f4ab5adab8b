// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime.http): HTTP calls sent with the JDK's java.net.http.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse as JdkResponse

public enum class HttpMethod { GET, POST, PUT, DELETE }

public data class HttpStatusCode(val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

public class Headers(private val values: Map<String, List<String>>) {
    public operator fun get(name: String): String? = values.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()
}

public data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: ByteArray?)

public data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)

/** Sends requests to the service at [endpoint], e.g. "http://127.0.0.1:8080". */
public class SdkHttpClient(private val endpoint: String) {
    private val http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    public suspend fun call(request: HttpRequestBuilder): HttpCall {
        val publisher = request.body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val jdkRequest = HttpRequest.newBuilder(URI.create(endpoint.trimEnd('/') + request.url.toString()))
            .method(request.method.name, publisher)
            .apply { request.headers.forEach { (name, value) -> header(name, value) } }
            .build()
        val response = http.sendAsync(jdkRequest, JdkResponse.BodyHandlers.ofByteArray()).await()
        // An empty response body becomes null in this stub, whereas smithy-kotlin gives a response
        // body as an HttpBody, with HttpBody.Empty when there is none.
        val body = response.body().takeIf { it.isNotEmpty() }
        return HttpCall(request, HttpResponse(HttpStatusCode(response.statusCode()), Headers(response.headers().map()), body))
    }
}
