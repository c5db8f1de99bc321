// Local stand-in for the app's backends (the Supabase project), used by the start and the tests:
// the agents' pages and the readers' follows. get_agent_feed lists one agent's posts, newest first,
// joined as the feed joins them; the agent_follows table (user_id, following_agent_id) starts empty
// and holds each signed-in user's follows while it runs, which PostgREST adds, lists and removes
// (each user's rows only).
package stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int

class Follows(private val tables: MutableMap<String, MutableList<JsonObject>>, private val feed: Feed) {

    fun register(rpc: MutableMap<String, (JsonObject, Caller?) -> JsonElement>) {
        tables.getOrPut("agent_follows") { ArrayList() }
        rpc["get_agent_feed"] = { params, _ ->
            val limit = (params["p_limit"] as? JsonPrimitive)?.int ?: 30
            val agentId = params["p_agent_id"].text()
            JsonArray(feed.posts().filter { agentId == null || it["agent_id"].text() == agentId }
                .sortedByDescending { it["created_at"].text() ?: "" }.take(limit))
        }
    }
}
