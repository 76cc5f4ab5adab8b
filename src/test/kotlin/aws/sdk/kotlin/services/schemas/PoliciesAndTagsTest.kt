/*
 * Checks resource policies and tags on registries through DefaultSchemasClient, against the
 * service that StandInTest runs for the whole class. Each test uses its own registry name, because
 * registries made by one test stay visible to the others. The policy tests follow how revision ids
 * guard overwrites. The tag tests follow how tag maps are merged, trimmed and reported, including
 * for an ARN that names no resource.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PoliciesAndTagsTest : StandInTest() {
    /**
     * A fixed policy document that each put sends and expects back unchanged.
     */
    private val document = """{"Version": "2012-10-17", "Statement": []}"""

    /**
     * Creates a registry with optional tags and returns its ARN. The tag operations address the
     * registry by that ARN, while the policy operations use its name.
     */
    private suspend fun DefaultSchemasClient.registry(name: String, tags: Map<String, String>? = null): String =
        createRegistry(CreateRegistryRequest { registryName = name; this.tags = tags }).registryArn!!

    @Test
    fun putResourcePolicy() = test {
        registry("put-policy")
        val first = putResourcePolicy(PutResourcePolicyRequest { registryName = "put-policy"; policy = document })
        assertEquals(document, first.policy)
        val second = putResourcePolicy(PutResourcePolicyRequest {
            registryName = "put-policy"
            policy = document
            // Sending the current revision id lets this put through, and the service answers with
            // a new revision id.
            revisionId = first.revisionId
        })
        assertNotNull(second.revisionId)
        assertNotEquals(first.revisionId, second.revisionId)
    }

    @Test
    fun putWithStaleRevisionFailsItsPrecondition() = test {
        registry("stale")
        val first = putResourcePolicy(PutResourcePolicyRequest { registryName = "stale"; policy = document })
        // This put, without a revision id, advances the revision, which makes the first revision
        // id stale.
        putResourcePolicy(PutResourcePolicyRequest { registryName = "stale"; policy = document })
        val stale = assertThrows<PreconditionFailedException> {
            putResourcePolicy(PutResourcePolicyRequest { registryName = "stale"; policy = document; revisionId = first.revisionId })
        }
        assertEquals("PreconditionFailedException", stale.code)
        // The stale revision shows up as HTTP 412 with the matching error code.
        assertEquals(412, stale.statusCode)
    }

    @Test
    fun deleteResourcePolicy() = test {
        registry("delete-policy")
        putResourcePolicy(PutResourcePolicyRequest { registryName = "delete-policy"; policy = document })
        deleteResourcePolicy(DeleteResourcePolicyRequest { registryName = "delete-policy" })
        // Once the policy is deleted, a second delete has nothing to remove and fails as NotFound.
        assertThrows<NotFoundException> { deleteResourcePolicy(DeleteResourcePolicyRequest { registryName = "delete-policy" }) }
    }

    @Test
    fun listTagsForResource() = test {
        val arn = registry("listed-tags", mapOf("team" to "a"))
        assertEquals(mapOf("team" to "a"), listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags)
    }

    @Test
    fun tagResource() = test {
        val arn = registry("tagged", mapOf("team" to "a"))
        // Tagging overwrites existing keys and adds new ones: team changes from a to b, and env is
        // added.
        tagResource(TagResourceRequest { resourceArn = arn; tags = mapOf("team" to "b", "env" to "prod") })
        assertEquals(mapOf("team" to "b", "env" to "prod"), listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags)
    }

    @Test
    fun untagResourceRemovesOnlyTheKeysItNames() = test {
        val arn = registry("untagged", mapOf("a" to "1", "b" to "2", "c" to "3"))
        // Starting from a, b and c, removing a and c leaves only b with its value 2.
        untagResource(UntagResourceRequest { resourceArn = arn; tagKeys = listOf("a", "c") })
        assertEquals(mapOf("b" to "2"), listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags)
    }

    @Test
    fun tagsOfAnUnknownArnAreNotFound() = test {
        val unknown = "arn:aws:schemas:us-east-1:123456789012:registry/unknown"
        // All three tag operations are expected to fail as NotFound for an ARN that was never
        // created; the first also checks the message.
        val missing = assertThrows<NotFoundException> { tagResource(TagResourceRequest { resourceArn = unknown; tags = mapOf("k" to "v") }) }
        assertEquals("Resource '$unknown' does not exist.", missing.message)
        assertThrows<NotFoundException> { untagResource(UntagResourceRequest { resourceArn = unknown; tagKeys = listOf("k") }) }
        assertThrows<NotFoundException> { listTagsForResource(ListTagsForResourceRequest { resourceArn = unknown }) }
    }
}
