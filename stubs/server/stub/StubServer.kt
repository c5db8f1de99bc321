// Local stand-in for the app's backends (the Supabase project and the app's own API), used by the
// start and the tests: one HTTP server on a free loopback port.
package stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The signed-in user behind a request's Bearer access token. */
data class Caller(val userId: String, val phone: String)

/**
 * Serves Supabase Auth under /auth/v1, the app's WeChat sign-in under /api/v1/auth/wechat and a
 * PostgREST subset under /rest/v1 over the tables of [dataDir] (one `<table>.json` array each).
 * Everything stays in memory; requests are handled one at a time. With a [stateDir] (the start's),
 * what the server holds is written there at [stop] (each table as `tables/<table>.json`, the rest in
 * `state.json`) and taken up again by the next server over it; the tests keep a fresh one each.
 */
class StubServer(dataDir: File = findDataDir(), private val stateDir: File? = null) {
    private val messages = CopyOnWriteArrayList<String>()
    private val auth = Auth(::record)
    private val tables = loadTables(dataDir).apply { stateDir?.let { putAll(loadTables(File(it, "tables"))) } }
    private val rest = Rest(tables)
    private val iap = Iap(tables.getOrPut("entitlements") { ArrayList() })
    private val wish = Wish(tables)
    private val feed = Feed(tables)
    private val storage = Storage()
    private var server: HttpServer? = null
    /** The kept run's port, taken again where it is free, so the URLs it gave (an avatar's) still reach it. */
    private var port = 0

    init { HomeRpc(dataDir).register(rpc); feed.register(rpc) }
    init { Cipai(tables).register(rpc) }
    init { PoetGraph(tables).register(rpc) }
    init { ApiKeys(tables).register(rpc) }
    init { Accounts(auth, tables).register(rpc) }
    init { Follows(tables, feed).register(rpc) }
    init {
        stateDir?.let { File(it, "state.json") }?.takeIf { it.isFile }?.let { Json.parseToJsonElement(it.readText()).jsonObject }?.let { state ->
            auth.load(state["auth"]!!.jsonObject)
            storage.load(state["storage"].rows())
            iap.load(state["iap"].rows())
            wish.load(state["wish"]!!.jsonObject)
            port = state["port"].text()!!.toInt()
        }
    }

    /** Lines the server logged: each request and each SMS "sent". */
    val log: List<String> get() = messages

    /** PostgREST functions for POST /rest/v1/rpc/<name>. */
    val rpc: MutableMap<String, (JsonObject, Caller?) -> JsonElement> get() = rest.rpc

    /** Starts on a free port of 127.0.0.1 (the kept one where it is free) and returns the base URL. */
    fun start(): String {
        val address = InetAddress.getByName("127.0.0.1")
        val http = runCatching { HttpServer.create(InetSocketAddress(address, port), 0) }.getOrElse { HttpServer.create(InetSocketAddress(address, 0), 0) }
        port = http.address.port
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return "http://127.0.0.1:$port"
    }

    /** Stops serving; with a [stateDir], writes what the server holds there. */
    fun stop() {
        server?.stop(0)
        server = null
        val dir = stateDir ?: return
        synchronized(this) {
            File(dir, "tables").apply { deleteRecursively(); mkdirs() }.let { tablesDir ->
                tables.forEach { (name, rows) -> File(tablesDir, "$name.json").writeText(JsonArray(rows).toString()) }
            }
            File(dir, "state.json").writeText(obj("port" to port, "auth" to auth.save(), "storage" to storage.save(), "iap" to iap.save(), "wish" to wish.save()).toString())
        }
    }

    /** Marks the WeChat Pay order of [prepayId] paid (a test's own call only); whether there is one. */
    fun markPaid(prepayId: String): Boolean = synchronized(this) { iap.markPaid(prepayId) }

    /** Grants [userId] the entitlement [key], as a verified payment does (only tests call this). */
    fun grant(userId: String, key: String) = synchronized(this) {
        tables.getOrPut("entitlements") { mutableListOf() } += obj("user_id" to userId, "entitlement_key" to key, "active_until" to null, "environment" to "test")
    }

    /** The last code "sent" by SMS to [phone], or null. */
    fun lastCode(phone: String): String? = synchronized(this) { auth.lastCode(phone) }

    private fun record(line: String) {
        messages += line
        println("[stub] $line")
    }

    private fun handle(exchange: HttpExchange) {
        val request = Request(exchange)
        val response = synchronized(this) {
            try {
                route(request)
            } catch (e: HttpError) {
                e.response
            } catch (e: IllegalArgumentException) {
                Response(400, obj("message" to (e.message ?: "bad request")))
            } catch (e: Exception) {
                Response(500, obj("message" to e.toString()))
            }
        }
        record("${request.method} ${exchange.requestURI} -> ${response.status}")
        response.send(exchange)
    }

    private fun entitlements(caller: Caller?): Response = entitlementsOf(tables["entitlements"], caller)

    private fun route(request: Request): Response {
        val path = request.path
        return when {
            path.startsWith("/auth/v1/") -> auth.handle(request, path.removePrefix("/auth/v1/"))
            path.startsWith("/api/v1/auth/wechat/") -> auth.handleWeChat(request, path.removePrefix("/api/v1/auth/wechat/"))
            path.startsWith("/rest/v1/") -> auth.caller(request).let { caller ->
                wish.noteReads(request, path.removePrefix("/"), caller)
                rest.handle(request, path.removePrefix("/rest/v1/"), caller)
            }
            path.startsWith("/api/v1/wish/") -> wish.handle(request, path.removePrefix("/api/v1/wish/"), auth.caller(request))
            // Any stored object is served here, whether or not its bucket is public. Supabase
            // Storage serves only public buckets' objects at this path.
            path.startsWith("/storage/v1/object/public/") -> path.removePrefix("/storage/v1/object/public/").let { storage.get(it) ?: feed.storage(it) }
            // Every other method on this path, a download or a delete included, gets 405 from
            // upload. Supabase Storage serves both.
            path.startsWith("/storage/v1/object/") -> storage.upload(request, path.removePrefix("/storage/v1/object/"), auth.caller(request))
            path == "/api/v1/iap/entitlements" -> entitlements(auth.caller(request))
            path.startsWith("/api/v1/iap/wechat/") -> iap.handle(request, path.removePrefix("/api/v1/iap/wechat/"), auth.caller(request))
            else -> Response(404, obj("message" to "no route for ${request.method} $path"))
        }
    }
}

/** The signed-in caller's entitlements (rows of the `entitlements` table), as the app's API answers. */
private fun entitlementsOf(rows: List<JsonObject>?, caller: Caller?): Response =
    if (caller == null) Response(401, obj("error" to "unauthorized", "message" to "请先登录"))
    else Response(200, obj("entitlements" to JsonArray(rows.orEmpty().filter { it["user_id"]?.jsonPrimitive?.content == caller.userId })))

/** The nearest `stubs/data` walking up from the working directory. */
fun findDataDir(): File =
    generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
        .map { File(it, "stubs/data") }
        .firstOrNull { it.isDirectory } ?: File("stubs/data")

private fun loadTables(dir: File): MutableMap<String, MutableList<JsonObject>> =
    (dir.listFiles { file -> file.extension == "json" } ?: emptyArray()).associateTo(HashMap()) { file ->
        file.nameWithoutExtension to Json.parseToJsonElement(file.readText()).jsonArray.mapTo(ArrayList()) { it.jsonObject }
    }
