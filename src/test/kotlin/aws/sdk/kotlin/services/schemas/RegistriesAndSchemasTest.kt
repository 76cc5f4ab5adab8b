/*
 * Checks registries, schemas, schema versions, code bindings and error reporting of
 * DefaultSchemasClient against the service started by StandInTest. One service serves the whole
 * class, so each test uses registry names of its own and does not see the other tests' registries.
 * The schema helper gives the version and code-binding tests a registry holding one schema. The
 * last test builds its own client and needs no running service, because its failures come before
 * anything is sent.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.*
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RegistriesAndSchemasTest : StandInTest() {
    /**
     * Creates the registry and, in it, a schema named Order of JSON Schema draft 4 with minimal
     * content, which becomes version 1.
     */
    private suspend fun DefaultSchemasClient.schema(registry: String) {
        createRegistry(CreateRegistryRequest { registryName = registry })
        createSchema(CreateSchemaRequest {
            registryName = registry
            schemaName = "Order"
            type = Type.JsonSchemaDraft4
            content = """{"type": "object"}"""
        })
    }

    @Test
    fun createRegistry() = test {
        val created = createRegistry(CreateRegistryRequest {
            registryName = "created"
            description = "Orders"
            tags = mapOf("team" to "a")
        })
        assertEquals("arn:aws:schemas:us-east-1:123456789012:registry/created", created.registryArn)
        assertEquals("created", created.registryName)
        assertEquals("Orders", created.description)
        assertEquals(mapOf("team" to "a"), created.tags)
    }

    @Test
    fun updateRegistry() = test {
        createRegistry(CreateRegistryRequest { registryName = "updated"; description = "old" })
        val updated = updateRegistry(UpdateRegistryRequest { registryName = "updated"; description = "new" })
        assertEquals("new", updated.description)
        assertEquals("updated", updated.registryName)
    }

    @Test
    fun deleteRegistry() = test {
        createRegistry(CreateRegistryRequest { registryName = "deleted" })
        deleteRegistry(DeleteRegistryRequest { registryName = "deleted" })
        val left = listRegistries(ListRegistriesRequest { registryNamePrefix = "deleted" })
        // After the delete, listing by that name as prefix finds no registries.
        assertEquals(emptyList<RegistrySummary>(), left.registries)
        val again = assertThrows<NotFoundException> { deleteRegistry(DeleteRegistryRequest { registryName = "deleted" }) }
        // The second delete fails, and the exception carries the HTTP status 404.
        assertEquals(404, again.statusCode)
    }

    @Test
    fun listRegistries() = test {
        createRegistry(CreateRegistryRequest { registryName = "listed"; tags = mapOf("k" to "v") })
        val listed = listRegistries(ListRegistriesRequest { registryNamePrefix = "listed" }).registries!!.single()
        assertEquals("arn:aws:schemas:us-east-1:123456789012:registry/listed", listed.registryArn)
        assertEquals(mapOf("k" to "v"), listed.tags)
    }

    @Test
    fun listRegistriesPagesByPrefixLimitAndNextToken() = test {
        // Names are created out of order and include pager, which the prefix page- leaves out
        // because it has no hyphen.
        for (name in listOf("page-c", "page-a", "page-e", "page-b", "page-d", "pager")) {
            createRegistry(CreateRegistryRequest { registryName = name })
        }
        val pages = mutableListOf<ListRegistriesResponse>()
        do {
            pages += listRegistries(ListRegistriesRequest {
                registryNamePrefix = "page-"
                limit = 2
                // The first request has no token because pages is still empty; each later request
                // passes the token of the page before it.
                nextToken = pages.lastOrNull()?.nextToken
            })
        } while (pages.last().nextToken != null)
        // Five matching registries at two per page give pages of 2, 2 and 1, and the names come
        // back in sorted order across the pages.
        assertEquals(listOf(2, 2, 1), pages.map { it.registries!!.size })
        assertEquals(listOf("page-a", "page-b", "page-c", "page-d", "page-e"), pages.flatMap { p -> p.registries!!.map { it.registryName } })
        // With scope AWS, none of the registries created here are listed.
        assertTrue(listRegistries(ListRegistriesRequest { scope = "AWS"; registryNamePrefix = "page-" }).registries!!.isEmpty())
    }

    @Test
    fun createSchema() = test {
        createRegistry(CreateRegistryRequest { registryName = "with-schema" })
        val created = createSchema(CreateSchemaRequest {
            registryName = "with-schema"
            schemaName = "Order"
            type = Type.OpenApi3
            content = """{"openapi": "3.0.0"}"""
            description = "An order"
            tags = mapOf("v" to "1")
        })
        assertEquals("arn:aws:schemas:us-east-1:123456789012:schema/with-schema/Order", created.schemaArn)
        assertEquals("1", created.schemaVersion)
        assertEquals(Type.OpenApi3, created.type)
        assertEquals("An order", created.description)
        assertEquals(mapOf("v" to "1"), created.tags)
        assertNotNull(created.versionCreatedDate)
        // For the first version, the version creation date and the last-modified date are expected
        // to be the same instant.
        assertEquals(created.versionCreatedDate, created.lastModified)
    }

    @Test
    fun listSchemaVersions() = test {
        schema("versioned")
        val versions = listSchemaVersions(ListSchemaVersionsRequest { registryName = "versioned"; schemaName = "Order" })
        val only = versions.schemaVersions!!.single()
        assertEquals("1", only.schemaVersion)
        assertEquals(Type.JsonSchemaDraft4, only.type)
        // The single version fits in one page, so no next token is returned.
        assertNull(versions.nextToken)
    }

    @Test
    fun putCodeBinding() = test {
        schema("bound")
        val binding = putCodeBinding(PutCodeBindingRequest { registryName = "bound"; schemaName = "Order"; language = "Java8" })
        assertEquals(CodeGenerationStatus.CreateInProgress, binding.status)
        // No version is given in the request, and the binding is reported for version 1, the only
        // one.
        assertEquals("1", binding.schemaVersion)
        assertNotNull(binding.creationDate)
    }

    @Test
    fun serviceErrorsBecomeExceptionsWithItsMessage() = test {
        val missing = assertThrows<NotFoundException> { updateRegistry(UpdateRegistryRequest { registryName = "nowhere" }) }
        assertEquals("Registry 'nowhere' does not exist.", missing.message)
        assertEquals("NotFoundException", missing.code)
        assertEquals(404, missing.statusCode)

        assertThrows<NotFoundException> { putCodeBinding(PutCodeBindingRequest { registryName = "nowhere"; schemaName = "s"; language = "Go1" }) }

        createRegistry(CreateRegistryRequest { registryName = "twice" })
        // ConflictException is expected to come back as a plain SchemasException, as the else
        // branch of the error mapping in the update deserializers produces. The class check rules
        // out any subclass, and errorCode still names the service code.
        val conflict = assertThrows<SchemasException> { createRegistry(CreateRegistryRequest { registryName = "twice" }) }
        assertEquals(SchemasException::class, conflict::class)
        assertEquals("Registry 'twice' already exists.", conflict.message)
        assertEquals("ConflictException", conflict.errorCode)

        val bad = assertThrows<BadRequestException> {
            // Content is left out, which the service rejects as a bad request with its own
            // message.
            createSchema(CreateSchemaRequest { registryName = "twice"; schemaName = "s"; type = Type.OpenApi3 })
        }
        assertEquals("Content is required.", bad.message)
    }

    @Test
    fun nullPathLabelFailsBeforeAnythingIsSent(): Unit = runBlocking {
        val unreachable = DefaultSchemasClient("http://127.0.0.1:1")
        // This request leaves out the registry name, which is bound to the path.
        assertThrows<IllegalArgumentException> { unreachable.deleteRegistry(DeleteRegistryRequest {}) }
        // Here the schema name is missing, and in the next request the registry name.
        assertThrows<IllegalArgumentException> { unreachable.createSchema(CreateSchemaRequest { registryName = "r" }) }
        assertThrows<IllegalArgumentException> { unreachable.listSchemaVersions(ListSchemaVersionsRequest { schemaName = "s" }) }
    }
}
