// Local stand-in for the app's backends (the Supabase project and the app's own API), used by the
// start and the tests: a PostgREST subset over in-memory tables.
package stub

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject

class Rest(private val tables: MutableMap<String, MutableList<JsonObject>>) {
    val rpc = HashMap<String, (JsonObject, Caller?) -> JsonElement>()

    /** [path] is what follows /rest/v1/: a table name or rpc/<function>. */
    fun handle(request: Request, path: String, caller: Caller?): Response {
        // Functions are reached only by POST here; a GET to rpc/<name>, which PostgREST also
        // accepts for functions, falls through to the table lookup below and answers 404 PGRST205.
        if (path.startsWith("rpc/") && request.method == "POST") {
            val function = rpc[path.removePrefix("rpc/")]
                ?: return Response(404, obj("code" to "PGRST202", "message" to "Could not find the function"))
            return Response(200, function(request.jsonObject(), caller))
        }
        val table = tables[path]
            ?: return error(404, "PGRST205", "Could not find the table 'public.$path' in the schema cache")
        return when (request.method) {
            "GET" -> select(table, request, caller.takeUnless { path in Feed.readByAll })
            "POST" -> insert(table, request, caller)
            "PATCH" -> update(table, request, caller)
            "DELETE" -> delete(table, request, caller)
            else -> error(405, "PGRST117", "Unsupported HTTP method: ${request.method}")
        }
    }

    private fun select(table: List<JsonObject>, request: Request, caller: Caller?): Response {
        var rows = matching(table, request, caller).map { table[it] }
        request.param("order")?.takeIf { it.isNotBlank() }?.let { rows = rows.sortedWith(ordering(it)) }
        val range = request.header("Range")?.let { Regex("""(\d+)-(\d*)""").matchEntire(it.trim()) }
        val offset = request.param("offset")?.toInt() ?: range?.groupValues?.get(1)?.toInt() ?: 0
        val limit = request.param("limit")?.toInt()
            ?: range?.groupValues?.get(2)?.toIntOrNull()?.let { it - offset + 1 } ?: Int.MAX_VALUE
        val page = rows.drop(offset).take(limit)
        val total = if (request.prefers("count=exact")) rows.size.toString() else "*"
        val shown = if (page.isEmpty()) "*" else "$offset-${offset + page.size - 1}"
        return answer(200, page, request, mapOf("Content-Range" to "$shown/$total"))
    }

    private fun insert(table: MutableList<JsonObject>, request: Request, caller: Caller?): Response {
        val body = request.json() ?: JsonArray(emptyList())
        val items = if (body is JsonArray) body.map { it.jsonObject } else listOf(body.jsonObject)
        val upsert = request.prefers("resolution=merge-duplicates")
        val keys = request.param("on_conflict")?.split(',')?.map { it.trim() } ?: listOf("id")
        val written = items.map { item ->
            val index = if (!upsert) -1 else table.indexOfFirst { row ->
                keys.all { key -> item[key].text() != null && row[key].text() == item[key].text() }
            }
            if (index >= 0) {
                JsonObject(table[index] + item).also { table[index] = it }
            } else {
                // Without merge-duplicates the row is appended even when its id is already taken;
                // PostgreSQL would reject a duplicate primary key and PostgREST would answer 409.
                complete(item, table, caller).also { table += it }
            }
        }
        return if (request.prefers("return=representation")) answer(201, written, request) else Response(201)
    }

    private fun update(table: MutableList<JsonObject>, request: Request, caller: Caller?): Response {
        val changes = request.jsonObject()
        val updated = matching(table, request, caller).map { index ->
            JsonObject(table[index] + changes).also { table[index] = it }
        }
        return if (request.prefers("return=representation")) answer(200, updated, request) else Response(204)
    }

    private fun delete(table: MutableList<JsonObject>, request: Request, caller: Caller?): Response {
        val indices = matching(table, request, caller)
        val deleted = indices.map { table[it] }
        indices.reversed().forEach { table.removeAt(it) }
        return if (request.prefers("return=representation")) answer(200, deleted, request) else Response(204)
    }

    /** The rows as the request selects them: an array, or one object when asked for with Accept. */
    private fun answer(status: Int, rows: List<JsonObject>, request: Request, headers: Map<String, String> = emptyMap()): Response {
        val columns = split(request.param("select") ?: "*").map { it.trim() }
        // Embedded resources such as `author(*)` are not joined: any `*` or parenthesised column
        // returns the stored rows whole, where PostgREST would add the related rows.
        val shaped = if (columns.any { it == "*" || '(' in it }) rows else rows.map { row ->
            JsonObject(columns.associateWith { row[it] ?: JsonNull })
        }
        if (request.header("Accept")?.contains("application/vnd.pgrst.object+json") != true) {
            return Response(status, JsonArray(shaped), headers)
        }
        if (shaped.size != 1) {
            return error(406, "PGRST116", "JSON object requested, multiple (or no) rows returned", "The result contains ${shaped.size} rows")
        }
        return Response(status, shaped[0], headers)
    }

    /** Indices of the rows that pass the request's filters and belong to the caller. */
    private fun matching(table: List<JsonObject>, request: Request, caller: Caller?): List<Int> {
        // Any table with a user_id column is limited to the caller's own rows, one fixed rule
        // where Supabase applies each table's row-level security policies.
        val owner = caller?.userId?.takeIf { table.any { "user_id" in it } }
        val filters = request.query.filter { it.first !in notFilters }
        val ors = request.query.filter { it.first == "or" }.map { split(it.second.removeSurrounding("(", ")")) }
        return table.indices.filter { index ->
            val row = table[index]
            (owner == null || row["user_id"].text() == owner) &&
                filters.all { (column, condition) -> test(row[column], condition) } &&
                ors.all { terms -> terms.any { test(row[it.substringBefore('.')], it.substringAfter('.')) } }
        }
    }

    /** Whether [value] passes [condition], written `op.argument` as in PostgREST. */
    private fun test(value: JsonElement?, condition: String): Boolean {
        val op = condition.substringBefore('.')
        val argument = condition.substringAfter('.', "")
        val present = value != null && value !is JsonNull
        // Negated filters such as `not.eq.x` and operators such as `fts` are not handled here and
        // answer 400, though PostgREST supports them.
        return when (op) {
            "eq" -> present && compare(value!!, argument) == 0
            "neq" -> present && compare(value!!, argument) != 0
            "gt" -> present && compare(value!!, argument) > 0
            "gte" -> present && compare(value!!, argument) >= 0
            "lt" -> present && compare(value!!, argument) < 0
            "lte" -> present && compare(value!!, argument) <= 0
            "like", "ilike" -> present && value is JsonPrimitive && like(argument, op == "ilike").matches(value.content)
            "in" -> present && value.text() in items(argument.removeSurrounding("(", ")"))
            "is" -> when (argument) {
                "null" -> !present
                "true", "false" -> (value as? JsonPrimitive)?.booleanOrNull == argument.toBoolean()
                else -> badFilter(condition)
            }
            "cs" -> value is JsonArray && value.map { it.text() }.containsAll(items(argument.removeSurrounding("{", "}")))
            "ov" -> value is JsonArray && items(argument.removeSurrounding("{", "}")).any { item -> value.any { it.text() == item } }
            else -> badFilter(condition)
        }
    }

    private fun badFilter(condition: String): Nothing =
        throw HttpError(error(400, "PGRST100", "failed to parse filter ($condition)"))

    /** Orders by `col[.asc|.desc][.nullsfirst|.nullslast]`, comma separated. */
    private fun ordering(order: String): Comparator<JsonObject> = split(order).map { term ->
        val parts = term.trim().split('.')
        val column = parts[0]
        val descending = "desc" in parts
        val nullsFirst = if ("nullsfirst" in parts) true else if ("nullslast" in parts) false else descending
        Comparator<JsonObject> { a, b ->
            val x = a[column]?.takeIf { it !is JsonNull }
            val y = b[column]?.takeIf { it !is JsonNull }
            when {
                x == null && y == null -> 0
                x == null -> if (nullsFirst) -1 else 1
                y == null -> if (nullsFirst) 1 else -1
                // Text is ordered by Kotlin's String.compareTo, character code by character code,
                // not by the database collation that PostgreSQL would use.
                descending -> -compare(x, y.text().orEmpty())
                else -> compare(x, y.text().orEmpty())
            }
        }
    }.reduce { first, then -> first.then(then) }

    /** Compares as numbers when both sides are numbers, else as text. */
    private fun compare(value: JsonElement, argument: String): Int {
        val number = (value as? JsonPrimitive)?.takeIf { !it.isString }?.doubleOrNull
        val other = argument.toDoubleOrNull()
        return if (number != null && other != null) number.compareTo(other) else value.text().orEmpty().compareTo(argument)
    }

    /** A `*` or `%` matches any text, line breaks included, as in SQL. */
    private fun like(pattern: String, ignoreCase: Boolean): Regex {
        // Only `*` and `%` are wildcards; `_`, which matches one character in SQL LIKE, is escaped
        // and matches only itself.
        val regex = pattern.split('*', '%').joinToString(".*") { Regex.escape(it) }
        return Regex(regex, setOfNotNull(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE.takeIf { ignoreCase }))
    }

    /**
     * A new row: [item] plus an id, created_at and user_id where the table has them and it doesn't
     * (an empty table, whose columns aren't known, gets created_at).
     */
    private fun complete(item: JsonObject, table: List<JsonObject>, caller: Caller?): JsonObject {
        val row = item.toMutableMap()
        if ("id" !in row) row["id"] = newId(table)
        if ("created_at" !in row && (table.isEmpty() || table.any { "created_at" in it })) {
            row["created_at"] = JsonPrimitive(Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        }
        if ("user_id" !in row && caller != null && table.any { "user_id" in it }) row["user_id"] = JsonPrimitive(caller.userId)
        return JsonObject(row)
    }

    /** A UUID, or the next number where the table's ids are numbers. */
    private fun newId(table: List<JsonObject>): JsonPrimitive {
        val ids = table.mapNotNull { (it["id"] as? JsonPrimitive)?.takeIf { id -> !id.isString }?.content?.toLongOrNull() }
        return if (ids.isNotEmpty()) JsonPrimitive(ids.max() + 1) else JsonPrimitive(UUID.randomUUID().toString())
    }

    private fun error(status: Int, code: String, message: String, details: String? = null) =
        Response(status, obj("code" to code, "details" to details, "hint" to null, "message" to message))

    private companion object {
        val notFilters = setOf("select", "order", "limit", "offset", "or", "on_conflict", "columns")

        /** Splits on commas outside parentheses, braces and double quotes. */
        fun split(text: String): List<String> {
            val parts = mutableListOf<String>()
            var depth = 0
            var quoted = false
            var start = 0
            text.forEachIndexed { i, c ->
                when {
                    c == '"' -> quoted = !quoted
                    quoted -> {}
                    c == '(' || c == '{' -> depth++
                    c == ')' || c == '}' -> depth--
                    c == ',' && depth == 0 -> parts += text.substring(start, i).also { start = i + 1 }
                }
            }
            parts += text.substring(start)
            return parts.filter { it.isNotBlank() }
        }

        /** The items of a list argument like `a,b,"c d"`, unquoted. */
        fun items(text: String): List<String> = split(text).map { it.trim().removeSurrounding("\"") }
    }
}
