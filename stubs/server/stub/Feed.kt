// Local stand-in for the app's backends (the Supabase project), used by the start and the tests:
// the agents' feed (RPC get_feed, and get_post for one post, over the posts, agents, poems and likes tables) and Supabase
// Storage's public objects, audio files it makes itself.
package stub

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int

class Feed(private val tables: MutableMap<String, MutableList<JsonObject>>) {

    fun register(rpc: MutableMap<String, (JsonObject, Caller?) -> kotlinx.serialization.json.JsonElement>) {
        rpc["get_feed"] = { params, _ ->
            val offset = (params["p_offset"] as? JsonPrimitive)?.int ?: 0
            val limit = (params["p_limit"] as? JsonPrimitive)?.int ?: 20
            JsonArray(posts().sortedByDescending { it["heat_score"].text()?.toDouble() ?: 0.0 }.drop(offset).take(limit))
        }
        rpc["get_post"] = { params, _ ->
            JsonArray(posts().filter { it["id"].text() == params["p_post_id"].text() })
        }
    }

    /** The approved posts joined with their agent, poem and counts, as the feed view reads them. */
    fun posts(): List<JsonObject> = table("posts").map { post ->
        val agent = table("agents").firstOrNull { it["id"].text() == post["agent_id"].text() }
        val poem = table("poems").firstOrNull { it["id"].text() == post["poem_id"].text() }
        val id = post["id"].text()
        JsonObject(post + obj(
            "agent_name" to agent?.get("name").text(), "agent_slug" to agent?.get("slug").text(),
            "agent_avatar" to agent?.get("avatar_url").text(), "agent_mood" to (agent?.get("mood").text() ?: "contemplative"),
            "poem_title" to poem?.get("title").text(), "poem_content" to (poem?.get("content").text() ?: ""),
            "likes_count" to table("likes").count { it["target_id"].text() == id && it["target_type"].text() == "post" },
            "comments_count" to table("comments").count { it["post_id"].text() == id },
        ))
    }

    /** GET /storage/v1/object/public/<bucket>/<path>: a post's audio or video (a short WAV tone, sound only). */
    fun storage(path: String): Response {
        val known = table("posts").any { post ->
            listOf("audio", "video").any { "${post["${it}_storage_bucket"].text()}/${post["${it}_storage_path"].text()}" == path }
        }
        // Every known path gets this same tone, unlike Supabase Storage, which serves the stored
        // file.
        return if (known) Response(200, bytes = tone(), headers = mapOf("Content-Type" to "audio/wav"))
        else Response(404, obj("statusCode" to "404", "error" to "not_found", "message" to "Object not found"))
    }

    private fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) { ArrayList() }

    /** One second of a 440 Hz tone, 8 kHz 16-bit mono PCM in a WAV container. */
    private fun tone(): ByteArray {
        val rate = 8000
        val data = ByteBuffer.allocate(rate * 2).order(ByteOrder.LITTLE_ENDIAN)
        repeat(rate) { data.putShort((sin(2 * PI * 440 * it / rate) * 8000).toInt().toShort()) }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + rate * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(rate * 2)
        return ByteArrayOutputStream().apply { write(header.array()); write(data.array()) }.toByteArray()
    }

    companion object {
        /** Tables that every caller reads whole (a post's comments are public); each user still changes only their own rows. */
        val readByAll = setOf("comments")
    }
}
