// Stand-in for the Schemas service, which can't be had here: an in-memory HTTP server on 127.0.0.1
// that answers its REST routes, for the example and the tests.
package schemas.service

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * Every ARN built here carries this one fixed region and account whatever the request, whereas the
 * real service puts the caller's own region and account into its ARNs.
 */
private const val ARN = "arn:aws:schemas:us-east-1:123456789012:"
private val TYPES = listOf("OpenApi3", "JSONSchemaDraft4")
private val LANGUAGES = listOf("Java8", "Python36", "TypeScript3", "Go1")

private class Fail(val status: Int, val code: String, message: String) : Exception(message)

private fun bad(message: String) = Fail(400, "BadRequestException", message)
private fun missing(what: String) = Fail(404, "NotFoundException", "$what does not exist.")
private fun conflict(what: String) = Fail(409, "ConflictException", "$what already exists.")
private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

private class Registry(val name: String, var description: String?) {
    val arn = "${ARN}registry/$name"
    val schemas = sortedMapOf<String, Schema>()
    var policy: String? = null
    var revision: String? = null
}

private class Version(val content: String, val type: String, val description: String?, val created: String)

private class Schema(registry: String, val name: String) {
    val arn = "${ARN}schema/$registry/$name"
    val versions = mutableListOf<Version>()
    val bindings = mutableMapOf<String, String>()
}

private class Discoverer(val id: String, val source: String, var description: String?, var crossAccount: Boolean) {
    val arn = "${ARN}discoverer/$id"
    var state = "STARTED"
}

class SchemasServiceStandIn(port: Int = 0) {
    private val om = ObjectMapper().configure(JsonNodeFeature.WRITE_NULL_PROPERTIES, false)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        executor = Executors.newCachedThreadPool()
        createContext("/") { handle(it) }
    }
    val url = "http://127.0.0.1:${server.address.port}"
    private val registries = sortedMapOf<String, Registry>()
    private val discoverers = mutableMapOf<String, Discoverer>()
    private val tags = mutableMapOf<String, MutableMap<String, String>>()

    fun start() = apply { server.start() }

    fun stop() {
        server.stop(0)
        (server.executor as ExecutorService).shutdown()
    }

    /**
     * Requests are served without any signature or credential check, unlike the real service,
     * which rejects calls not signed with AWS Signature Version 4.
     */
    private fun handle(ex: HttpExchange) {
        val (status, out) = try {
            val segments = ex.requestURI.rawPath.split('/').drop(1).map(::decode)
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
                .map { it.split('=', limit = 2) }.groupBy({ decode(it[0]) }, { decode(it.getOrElse(1) { "" }) })
            val raw = ex.requestBody.readBytes()
            val body = if (raw.isEmpty()) obj() else
                (try { om.readTree(raw) } catch (e: JsonProcessingException) { null }) as? ObjectNode
                    ?: throw bad("The request body is not a JSON object.")
            synchronized(this) { route(ex.requestMethod, segments, query, body) }
        } catch (e: Exception) {
            val f = e as? Fail ?: Fail(500, "InternalServerErrorException", e.toString())
            ex.responseHeaders.add("x-amzn-ErrorType", f.code)
            f.status to obj().put("Code", f.code).put("Message", f.message)
        }
        ex.use {
            if (out == null) return it.sendResponseHeaders(status, -1)
            val bytes = om.writeValueAsBytes(out)
            it.responseHeaders.add("Content-Type", "application/json")
            it.sendResponseHeaders(status, bytes.size.toLong())
            it.responseBody.write(bytes)
        }
    }

    private fun route(m: String, s: List<String>, q: Map<String, List<String>>, b: ObjectNode): Pair<Int, ObjectNode?> {
        var a = listOf<String>()
        fun on(method: String, pattern: String): Boolean {
            val p = pattern.split('/')
            if (method != m || p.size != s.size || p.indices.any { p[it] != "*" && p[it] != s[it] }) return false
            a = p.indices.filter { p[it] == "*" }.map { s[it] }
            return true
        }
        fun param(k: String) = q[k]?.first()
        fun str(k: String) = b[k]?.takeUnless { it.isNull }?.let { if (it.isValueNode) it.asText() else it.toString() }
        fun bodyTags() = (b["tags"] as? ObjectNode)?.properties()?.associate { it.key to it.value.asText() }.orEmpty()
        fun newTags(arn: String) = tags.set(arn, bodyTags().toMutableMap())
        fun resource() = tags[a[0]] ?: throw missing("Resource '${a[0]}'")
        fun registry(name: String = a[0]) = registries[name] ?: throw missing("Registry '$name'")
        fun schema() = registry().let { it.schemas[a[1]] ?: throw missing("Schema '${a[1]}' in registry '${it.name}'") }
        fun discoverer() = discoverers[a[0]] ?: throw missing("Discoverer '${a[0]}'")
        fun policyRegistry() = registry(param("registryName") ?: throw bad("registryName is required."))
        fun state(state: String) = discoverer().let {
            it.state = state
            200 to obj().put("DiscovererId", it.id).put("State", state)
        }
        fun <T> page(key: String, items: List<T>, f: (T) -> ObjectNode): ObjectNode {
            val from = param("nextToken")?.let { it.toIntOrNull()?.takeIf { it >= 0 } ?: throw bad("NextToken '$it' is not valid.") } ?: 0
            val n = param("limit")?.let { it.toIntOrNull()?.takeIf { it > 0 } ?: throw bad("Limit '$it' is not valid.") } ?: 100
            val out = obj()
            out.putArray(key).addAll(items.drop(from).take(n).map(f))
            if (items.size - from > n) out.put("NextToken", "${from + n}")
            return out
        }
        return when {
            on("POST", "v1/registries/name/*") -> {
                if (a[0] in registries) throw conflict("Registry '${a[0]}'")
                val r = Registry(a[0], str("Description"))
                registries[r.name] = r
                newTags(r.arn)
                201 to registryNode(r)
            }
            on("PUT", "v1/registries/name/*") -> registry().let { r ->
                str("Description")?.let { r.description = it }
                200 to registryNode(r)
            }
            on("DELETE", "v1/registries/name/*") -> {
                val r = registry()
                registries.remove(r.name)
                tags.remove(r.arn)
                r.schemas.values.forEach { tags.remove(it.arn) }
                204 to null
            }
            on("GET", "v1/registries") -> {
                val prefix = param("registryNamePrefix") ?: ""
                // Only the Local scope, or no scope, lists anything in this stub, since it holds
                // no AWS-owned registries such as aws.events, which the real service lists for
                // scope AWS.
                val local = param("scope")?.equals("Local", true) ?: true
                200 to page("Registries", registries.values.filter { local && it.name.startsWith(prefix) }) {
                    obj().put("RegistryArn", it.arn).put("RegistryName", it.name).withTags(it.arn)
                }
            }
            on("POST", "v1/registries/name/*/schemas/name/*") -> {
                val r = registry()
                val content = str("Content") ?: throw bad("Content is required.")
                val type = str("Type") ?: throw bad("Type is required.")
                if (type !in TYPES) throw bad("Type '$type' is not one of $TYPES.")
                if (a[1] in r.schemas) throw conflict("Schema '${a[1]}' in registry '${r.name}'")
                val sc = Schema(r.name, a[1])
                sc.versions += Version(content, type, str("Description"), now())
                r.schemas[sc.name] = sc
                newTags(sc.arn)
                val v = sc.versions.last()
                201 to obj().put("Description", v.description).put("LastModified", v.created).put("SchemaArn", sc.arn)
                    .put("SchemaName", sc.name).put("SchemaVersion", "${sc.versions.size}").put("Type", v.type)
                    .put("VersionCreatedDate", v.created).withTags(sc.arn)
            }
            on("GET", "v1/registries/name/*/schemas/name/*/versions") -> schema().let { sc ->
                200 to page("SchemaVersions", sc.versions.indices.toList()) {
                    obj().put("SchemaArn", sc.arn).put("SchemaName", sc.name).put("SchemaVersion", "${it + 1}")
                        .put("Type", sc.versions[it].type)
                }
            }
            on("POST", "v1/registries/name/*/schemas/name/*/language/*") -> {
                val sc = schema()
                if (a[2] !in LANGUAGES) throw bad("Language '${a[2]}' is not one of $LANGUAGES.")
                val v = param("schemaVersion") ?: "${sc.versions.size}"
                val n = v.toIntOrNull()?.takeIf { it in 1..sc.versions.size }
                    ?: throw missing("Version '$v' of schema '${sc.name}'")
                // A binding is only recorded, with no code generated: the first request reports
                // CREATE_IN_PROGRESS and a repeat reports CREATE_COMPLETE with the first
                // timestamp, whereas the real service builds the code in the background.
                val old = sc.bindings["$n/${a[2]}"]
                val created = old ?: now().also { sc.bindings["$n/${a[2]}"] = it }
                202 to obj().put("CreationDate", created).put("LastModified", created).put("SchemaVersion", "$n")
                    .put("Status", if (old == null) "CREATE_IN_PROGRESS" else "CREATE_COMPLETE")
            }
            on("POST", "v1/discoverers") -> {
                val source = str("SourceArn") ?: throw bad("SourceArn is required.")
                val id = generateSequence { "%08x".format(Random.nextInt()) }.first { it !in discoverers }
                val d = Discoverer(id, source, str("Description"), b["CrossAccount"]?.asBoolean() ?: false)
                discoverers[id] = d
                newTags(d.arn)
                201 to discovererNode(d)
            }
            on("PUT", "v1/discoverers/id/*") -> discoverer().let { d ->
                str("Description")?.let { d.description = it }
                b["CrossAccount"]?.let { d.crossAccount = it.asBoolean() }
                200 to discovererNode(d)
            }
            on("POST", "v1/discoverers/id/*/start") -> state("STARTED")
            on("POST", "v1/discoverers/id/*/stop") -> state("STOPPED")
            on("DELETE", "v1/discoverers/id/*") -> {
                tags.remove(discoverers.remove(discoverer().id)!!.arn)
                204 to null
            }
            on("PUT", "v1/policy") -> {
                val r = policyRegistry()
                val policy = str("Policy") ?: throw bad("Policy is required.")
                str("RevisionId")?.let {
                    if (it != r.revision) throw Fail(412, "PreconditionFailedException",
                        "RevisionId '$it' is not the current revision of the policy of registry '${r.name}'.")
                }
                r.policy = policy
                r.revision = UUID.randomUUID().toString()
                200 to obj().put("Policy", policy).put("RevisionId", r.revision)
            }
            on("DELETE", "v1/policy") -> {
                val r = policyRegistry()
                r.policy ?: throw missing("Policy of registry '${r.name}'")
                r.policy = null
                r.revision = null
                204 to null
            }
            on("POST", "tags/*") -> {
                resource() += bodyTags()
                204 to null
            }
            on("DELETE", "tags/*") -> {
                resource().keys -= q["tagKeys"].orEmpty().toSet()
                204 to null
            }
            on("GET", "tags/*") -> {
                resource()
                200 to obj().withTags(a[0])
            }
            else -> throw missing("Route '$m /${s.joinToString("/")}'")
        }
    }

    private fun obj() = om.createObjectNode()

    private fun ObjectNode.withTags(arn: String) = apply { set<JsonNode>("tags", om.valueToTree(tags[arn])) }

    private fun registryNode(r: Registry) =
        obj().put("Description", r.description).put("RegistryArn", r.arn).put("RegistryName", r.name).withTags(r.arn)

    private fun discovererNode(d: Discoverer) = obj().put("Description", d.description).put("DiscovererArn", d.arn)
        .put("DiscovererId", d.id).put("SourceArn", d.source).put("State", d.state).put("CrossAccount", d.crossAccount)
        .withTags(d.arn)
}

fun main(args: Array<String>) {
    println(SchemasServiceStandIn(args.firstOrNull()?.toInt() ?: 0).start().url)
}
