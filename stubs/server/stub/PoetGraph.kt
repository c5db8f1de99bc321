// Local stand-in for the app's backend (the Supabase project), used by the start and the tests:
// the poet-graph functions, computed from the poets and poet_relations tables.
package stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * get_poet_ego_graph (center_poet_id, depth, max_nodes): the poets within depth relations of the
 * centre, nearest first, and the relations among them; get_discovery_poet_graph (limit_nodes): the
 * poets with the most relations and the relations among them. Nodes carry the dynasty as its key
 * ("tang", "song"); edges the relation rows as stored.
 */
class PoetGraph(private val tables: Map<String, List<JsonObject>>) {
    fun register(rpc: MutableMap<String, (JsonObject, Caller?) -> JsonElement>) {
        rpc["get_poet_ego_graph"] = { params, _ ->
            val center = params["center_poet_id"].text()
            val depth = params["depth"].text()?.toInt() ?: 1
            val maxNodes = params["max_nodes"].text()?.toInt() ?: Int.MAX_VALUE
            // Breadth first from the centre, so the nearest poets are kept when the cap cuts.
            val reached = LinkedHashSet<String>()
            if (poets().any { it["id"].text() == center }) reached.add(center!!)
            var frontier = reached.toList()
            repeat(depth) {
                frontier = frontier.flatMap { id -> neighbours(id) }.filter { reached.add(it) }
            }
            graph(reached.take(maxNodes).toSet())
        }
        rpc["get_discovery_poet_graph"] = { params, _ ->
            val limit = params["limit_nodes"].text()?.toInt() ?: Int.MAX_VALUE
            val degree = relations().flatMap { listOf(it["source_poet_id"].text(), it["target_poet_id"].text()) }
                .groupingBy { it }.eachCount()
            graph(poets().mapNotNull { it["id"].text() }.sortedByDescending { degree[it] ?: 0 }.take(limit).toSet())
        }
    }

    private fun poets(): List<JsonObject> = tables["poets"].orEmpty()

    private fun relations(): List<JsonObject> = tables["poet_relations"].orEmpty()

    private fun neighbours(id: String): List<String> = relations().mapNotNull {
        when (id) {
            it["source_poet_id"].text() -> it["target_poet_id"].text()
            it["target_poet_id"].text() -> it["source_poet_id"].text()
            else -> null
        }
    }

    private fun graph(ids: Set<String>): JsonObject {
        val poets = poets().associateBy { it["id"].text() }
        return obj(
            "nodes" to JsonArray(ids.mapNotNull { poets[it] }.map { node(it) }),
            "edges" to JsonArray(relations().filter { it["source_poet_id"].text() in ids && it["target_poet_id"].text() in ids }),
        )
    }

    private fun node(poet: JsonObject): JsonObject = JsonObject(poet.filterKeys {
        it in setOf("id", "name", "birth_year", "death_year", "bio", "style_tags", "theme_tags", "poems_count")
    } + ("dynasty" to JsonPrimitive(dynastyKey(poet["dynasty"].text()))))

    private fun dynastyKey(name: String?): String = when {
        name == null -> "other"
        name.endsWith("宋") -> "song"
        name == "唐" -> "tang"
        name == "五代" -> "five_dynasties"
        name == "元" -> "yuan"
        name == "明" -> "ming"
        name == "清" -> "qing"
        name == "汉" -> "han"
        name == "魏晋" -> "wei_jin"
        name == "先秦" -> "pre_qin"
        else -> "other"
    }
}
