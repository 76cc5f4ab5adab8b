// Runs a few operations against the Schemas service whose URL is the first argument, printing what comes back.
package schemas.example

import aws.sdk.kotlin.services.schemas.DefaultSchemasClient
import aws.sdk.kotlin.services.schemas.model.CreateRegistryRequest
import aws.sdk.kotlin.services.schemas.model.CreateSchemaRequest
import aws.sdk.kotlin.services.schemas.model.ListSchemaVersionsRequest
import aws.sdk.kotlin.services.schemas.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.schemas.model.TagResourceRequest
import aws.sdk.kotlin.services.schemas.model.Type
import kotlinx.coroutines.runBlocking

/**
 * runBlocking blocks the main thread until every suspend call below has returned, so the program
 * ends only after the last println. args.first() throws NoSuchElementException when no argument is
 * given.
 */
fun main(args: Array<String>): Unit = runBlocking {
    val schemas = DefaultSchemasClient(args.first())
    // The later calls reuse the registry name "example" given here and the schema name "Order"
    // given in createSchema.
    val registry = schemas.createRegistry(CreateRegistryRequest {
        registryName = "example"
        description = "Schemas of the example"
    })
    println(registry)
    println(schemas.createSchema(CreateSchemaRequest {
        registryName = "example"
        schemaName = "Order"
        type = Type.OpenApi3
        content = """{"openapi": "3.0.0", "info": {"title": "Order", "version": "1"}, "paths": {}}"""
    }))
    println(schemas.listSchemaVersions(ListSchemaVersionsRequest { registryName = "example"; schemaName = "Order" }))
    // registryArn is nullable and is passed on as it came back. The tag response is not printed,
    // and the listing that follows reads tags on the same ARN.
    schemas.tagResource(TagResourceRequest { resourceArn = registry.registryArn; tags = mapOf("team" to "orders") })
    println(schemas.listTagsForResource(ListTagsForResourceRequest { resourceArn = registry.registryArn }))
}
