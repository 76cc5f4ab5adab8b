/*
 * Exercises the discoverer operations of DefaultSchemasClient against the service that StandInTest
 * starts once for the whole class, so all tests here share its state. Each test body runs through
 * test with the client as receiver. Most tests start from a fresh discoverer made by the
 * discoverer helper, whose id is generated by the service.
 */
package aws.sdk.kotlin.services.schemas

import aws.sdk.kotlin.services.schemas.model.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DiscoverersTest : StandInTest() {
    private val bus = "arn:aws:events:us-east-1:123456789012:event-bus/default"

    /**
     * Creates a discoverer on the event bus with nothing else set and returns its id; the !!
     * throws if the response has no id.
     */
    private suspend fun DefaultSchemasClient.discoverer(): String =
        createDiscoverer(CreateDiscovererRequest { sourceArn = bus }).discovererId!!

    @Test
    fun createDiscoverer() = test {
        val created = createDiscoverer(CreateDiscovererRequest {
            sourceArn = bus
            description = "Default bus"
            crossAccount = true
            tags = mapOf("env" to "test")
        })
        assertEquals(DiscovererState.Started, created.state)
        assertEquals(bus, created.sourceArn)
        assertEquals(true, created.crossAccount)
        assertEquals("Default bus", created.description)
        assertEquals(mapOf("env" to "test"), created.tags)
        // The ARN is expected to end in the id the service generated.
        assertEquals("arn:aws:schemas:us-east-1:123456789012:discoverer/${created.discovererId}", created.discovererArn)
    }

    @Test
    fun stopDiscoverer() = test {
        val id = discoverer()
        val stopped = stopDiscoverer(StopDiscovererRequest { discovererId = id })
        assertEquals(id, stopped.discovererId)
        assertEquals(DiscovererState.Stopped, stopped.state)
    }

    @Test
    fun startDiscoverer() = test {
        val id = discoverer()
        // Stopping first makes the start a real change from Stopped back to Started, not a repeat
        // of the Started state a new discoverer already has.
        stopDiscoverer(StopDiscovererRequest { discovererId = id })
        val started = startDiscoverer(StartDiscovererRequest { discovererId = id })
        assertEquals(id, started.discovererId)
        assertEquals(DiscovererState.Started, started.state)
    }

    @Test
    fun updateDiscoverer() = test {
        val id = discoverer()
        val updated = updateDiscoverer(UpdateDiscovererRequest { discovererId = id; description = "renamed"; crossAccount = false })
        assertEquals("renamed", updated.description)
        assertEquals(false, updated.crossAccount)
        // The source ARN is kept because the update body carries only crossAccount and
        // description.
        assertEquals(bus, updated.sourceArn)
    }

    @Test
    fun deleteDiscoverer() = test {
        val id = discoverer()
        deleteDiscoverer(DeleteDiscovererRequest { discovererId = id })
        val gone = assertThrows<NotFoundException> { startDiscoverer(StartDiscovererRequest { discovererId = id }) }
        assertEquals("Discoverer '$id' does not exist.", gone.message)
        // Deleting the same id a second time is also expected to fail with NotFound.
        assertThrows<NotFoundException> { deleteDiscoverer(DeleteDiscovererRequest { discovererId = id }) }
    }

    @Test
    fun createWithoutSourceArnIsABadRequest() = test {
        val bad = assertThrows<BadRequestException> { createDiscoverer(CreateDiscovererRequest { description = "no source" }) }
        assertEquals("SourceArn is required.", bad.message)
    }
}
