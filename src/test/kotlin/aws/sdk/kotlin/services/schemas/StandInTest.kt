package aws.sdk.kotlin.services.schemas

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.TestInstance
import schemas.service.SchemasServiceStandIn

/** Starts the stand-in service on a free port for the tests of one class, with a client of the library beside it. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class StandInTest {
    private val service = SchemasServiceStandIn().start()
    val schemas = DefaultSchemasClient(service.url)

    fun test(block: suspend DefaultSchemasClient.() -> Unit): Unit = runBlocking { schemas.block() }

    @AfterAll
    fun stopService() = service.stop()
}
