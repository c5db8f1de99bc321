// Local stand-in for the app's backend (the Supabase project), used by the start and the tests:
// the cipai functions, computed from the cipai and poems tables.
package stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray

/**
 * get_cipai_summaries (p_limit) and get_cipai_detail (p_name, p_page, p_size) over the cipai
 * table: a tune's poems are the poems whose cipai is its name, the most popular first.
 */
class Cipai(private val tables: Map<String, List<JsonObject>>) {
    fun register(rpc: MutableMap<String, (JsonObject, Caller?) -> JsonElement>) {
        rpc["get_cipai_summaries"] = { params, _ ->
            val limit = params["p_limit"].text()?.toInt() ?: Int.MAX_VALUE
            JsonArray(tunes().take(limit).map { tune -> summary(tune, poemsOf(tune)) })
        }
        rpc["get_cipai_detail"] = { params, _ ->
            val tune = tunes().firstOrNull { it["name"].text() == params["p_name"].text() }
            if (tune == null) JsonNull else {
                val size = params["p_size"].text()?.toInt() ?: 20
                val page = params["p_page"].text()?.toInt() ?: 0
                val poems = poemsOf(tune)
                JsonObject(summary(tune, poems) + obj(
                    "common_dynasties" to JsonArray(poems.mapNotNull { it["dynasty"] }.distinct()),
                    "meta" to obj("origin" to tune["origin"], "total_chars" to tune["char_count"], "rhyme_pattern" to tune["rhyme"]),
                    "poems" to JsonArray(poems.drop(page * size).take(size).map { entry(it) }),
                ))
            }
        }
    }

    private fun tunes(): List<JsonObject> = tables["cipai"].orEmpty()

    private fun poemsOf(tune: JsonObject): List<JsonObject> =
        tables["poems"].orEmpty().filter { it["cipai"].text() == tune["name"].text() }
            .sortedByDescending { it["popularity"].text()?.toInt() ?: 0 }

    private fun summary(tune: JsonObject, poems: List<JsonObject>): JsonObject = obj(
        "name" to tune["name"],
        "poem_count" to poems.size,
        "first_char" to tune["first_char"],
        "char_count" to tune["char_count"],
        "top_authors" to JsonArray(poems.distinctBy { it["author_id"].text() }.take(3).map {
            obj("id" to it["author_id"], "name" to it["author_name"])
        }),
        "sample_poem_id" to poems.firstOrNull()?.get("id"),
        "total_chars" to poems.sumOf { it["content"].text()?.length ?: 0 },
    )

    private fun entry(poem: JsonObject): JsonObject = JsonObject(poem.filterKeys {
        it in setOf("id", "title", "author_id", "author_name", "dynasty", "form", "paragraphs", "popularity", "summary", "created_at")
    })
}
