// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime), written from this library's callers: the DSL marker
// of the model builders and the base class of the service exceptions, which carries the error metadata.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl

public open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    public var errorCode: String? = null
    public var statusCode: Int? = null
}
