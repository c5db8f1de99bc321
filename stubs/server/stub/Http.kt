// Local stand-in for the app's backends (the Supabase project and the app's own API), used by the
// start and the tests: requests, answers and JSON helpers.
package stub

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class Request(exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path
    val query: List<Pair<String, String>> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .map { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
    val bytes: ByteArray = exchange.requestBody.readBytes()
    val body: String = bytes.toString(Charsets.UTF_8)
    private val headers = exchange.requestHeaders

    fun header(name: String): String? = headers.getFirst(name)

    fun param(name: String): String? = query.firstOrNull { it.first == name }?.second

    /** Whether a `Prefer` header holds [value], e.g. "return=representation". */
    fun prefers(value: String): Boolean =
        headers["Prefer"].orEmpty().any { line -> line.split(',').any { it.trim() == value } }

    val bearer: String?
        get() = header("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

    /** The body parsed as JSON; an empty body is null. */
    fun json(): JsonElement? = body.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it) }

    fun jsonObject(): JsonObject = json()?.jsonObject ?: JsonObject(emptyMap())

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
}

/** An answer: a JSON [body], or other [bytes] whose Content-Type is in [headers]. */
class Response(val status: Int, val body: JsonElement? = null, val headers: Map<String, String> = emptyMap(), val bytes: ByteArray? = null) {
    fun send(exchange: HttpExchange) {
        headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        val bytes = this.bytes ?: body?.toString()?.toByteArray(Charsets.UTF_8)
        if (bytes == null) {
            exchange.sendResponseHeaders(status, -1)
        } else {
            if (this.bytes == null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }
}

/** Thrown to answer with [response] at once. */
class HttpError(val response: Response) : RuntimeException()

/** A JSON object from pairs whose values are JSON, strings, numbers, booleans, lists of these or null. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { (key, value) -> key to json(value) })

private fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is List<*> -> JsonArray(value.map(::json))
    else -> error("not JSON: $value")
}

/** The objects of a JSON array, as the kept state holds its rows; none for null. */
fun JsonElement?.rows(): List<JsonObject> = (this as? JsonArray).orEmpty().map { it.jsonObject }

/** A JSON value as text: a primitive's content, null for JSON null. */
fun JsonElement?.text(): String? = when (this) {
    null, JsonNull -> null
    is JsonPrimitive -> content
    else -> toString()
}
