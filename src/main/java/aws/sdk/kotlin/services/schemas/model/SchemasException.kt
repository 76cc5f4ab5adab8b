/*
 * Open base class that passes message and optional cause straight to ServiceException.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.ServiceException

public open class SchemasException(message: kotlin.String? = null, cause: kotlin.Throwable? = null) : ServiceException(message, cause)
