/*
 * Carries no fields, so any built instance holds the same state. invoke applies a block to a fresh
 * Builder and builds from it, and toString, hashCode and equals use only the class.
 */
package aws.sdk.kotlin.services.schemas.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteSchemaVersionResponse private constructor(builder: Builder) {

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteSchemaVersionResponse = Builder().apply(block).build()
    }

    /**
     * The output is always the fixed text DeleteSchemaVersionResponse() because there are no
     * fields to append between the parentheses.
     */
    override fun toString(): String = buildString  {
        append("DeleteSchemaVersionResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteSchemaVersionResponse

        return true
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteSchemaVersionResponse) : this()

        @PublishedApi
        internal fun build(): DeleteSchemaVersionResponse = DeleteSchemaVersionResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
