/*
 * Represents a response with no data. The companion's invoke runs a caller's block on a new
 * Builder and then builds the result, and because there are no fields, every instance prints,
 * hashes and compares the same.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteDiscovererResponse private constructor(builder: Builder) {

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteDiscovererResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString  {
        append("DeleteDiscovererResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // Every instance shares the class object's hash, which matches equals treating all
        // instances as equal.
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteDiscovererResponse

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteDiscovererResponse) : this()

        @PublishedApi
        internal fun build(): DeleteDiscovererResponse = DeleteDiscovererResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
