/*
 * Feeds hand-built HTTP calls straight into operation deserializers, with no client or service.
 * The tests cover how null elements, null map values and unknown members in a success body are
 * handled, and what a failed call with a non-JSON body throws.
 */
package aws.sdk.kotlin.services.schemas.serde

import aws.sdk.kotlin.services.schemas.model.RegistrySummary
import aws.sdk.kotlin.services.schemas.model.SchemasException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DeserializersTest {
    /**
     * Builds a call with the given status, no headers and the body as response body; the tests
     * pass the same bytes again as the payload.
     */
    private fun call(status: Int, body: String) =
        HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), Headers(emptyMap()), body.toByteArray()))

    @Test
    fun nullElementsNullTagsAndUnknownFieldsAreLeftOut() {
        // The body has a null list element, an unknown nested member, a null tag value and an
        // unknown top-level member. All of these are expected to be dropped, while NextToken is
        // still read.
        val body = """{"Registries": [null, {"RegistryName": "a", "Extra": {"x": [1, {}]}, "tags": {"k": "v", "n": null}}],
            |"Unknown": [null], "NextToken": "2"}""".trimMargin()
        val response = ListRegistriesOperationDeserializer().deserialize(ExecutionContext(), call(200, body), body.toByteArray())
        assertEquals(listOf(RegistrySummary { registryName = "a"; tags = mapOf("k" to "v") }), response.registries)
        assertEquals("2", response.nextToken)
    }

    @Test
    fun anErrorBodyThatIsNotJsonStillGivesASchemasException() {
        val failed = assertThrows<SchemasException> {
            // HTML under status 502 cannot be parsed as a restJson1 error, so the parse-failure
            // path runs; statusCode still comes out as 502.
            DeleteRegistryOperationDeserializer().deserialize(ExecutionContext(), call(502, "<html>"), "<html>".toByteArray())
        }
        assertEquals("Failed to parse response as 'restJson1' error", failed.message)
        assertEquals(502, failed.statusCode)
    }
}
