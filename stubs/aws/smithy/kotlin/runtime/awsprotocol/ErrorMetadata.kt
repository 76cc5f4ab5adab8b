// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime.awsprotocol): error details of a failed call, and
// their landing on the exception that is thrown for it.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpResponse

public data class ErrorDetails(val code: String?, val message: String?)

public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = payload)

public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.statusCode = response.status.value
}
