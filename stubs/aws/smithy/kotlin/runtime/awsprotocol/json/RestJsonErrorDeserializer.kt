// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime.awsprotocol.json): reads a REST-JSON error's code and
// message; the code comes from the x-amzn-ErrorType header, else from the body's Code.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.databind.ObjectMapper

public object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = if (payload == null || payload.isEmpty()) null else mapper.readTree(payload)
        fun member(name: String) = body?.get(name)?.takeIf { it.isTextual }?.asText()
        val code = headers["x-amzn-ErrorType"]?.substringBefore(':') ?: member("Code")
        return ErrorDetails(code, member("Message"))
    }
}
