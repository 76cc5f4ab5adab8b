// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime.http.operation): an operation is a serializer and a
// deserializer; a round trip serializes the input, sends it and deserializes what comes back.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface HttpSerializer {
    public interface NonStreaming<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

public interface HttpDeserializer {
    public interface NonStreaming<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}

public class SdkHttpOperation<I, O>(
    public val serializer: HttpSerializer.NonStreaming<I>,
    public val deserializer: HttpDeserializer.NonStreaming<O>,
) {
    public val context: ExecutionContext = ExecutionContext()
}

public suspend fun <I, O> SdkHttpOperation<I, O>.roundTrip(client: SdkHttpClient, input: I): O {
    val call = client.call(serializer.serialize(context, input))
    return deserializer.deserialize(context, call, call.response.body)
}
