/*
 * Its internal Builder gathers code and message; the private constructor sends message up to
 * SchemasException and keeps code, and without a companion invoke only module code can create one.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ServiceUnavailableException private constructor(builder: Builder) : SchemasException(builder.message) {
    public val code: kotlin.String? = builder.code

    @SdkDsl
    public class Builder {
        public var code: kotlin.String? = null

        public var message: kotlin.String? = null

        internal constructor()

        internal fun build(): ServiceUnavailableException = ServiceUnavailableException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
