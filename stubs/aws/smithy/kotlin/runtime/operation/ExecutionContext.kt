// Stand-in for the maker's runtime (aws.smithy.kotlin.runtime.operation): the context handed to serializers and
// deserializers; nothing in this library reads from it.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
