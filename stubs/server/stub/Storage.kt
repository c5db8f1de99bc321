// Local stand-in for the app's backends: Supabase Storage's object upload, kept in memory while the
// server runs and served back at the object's public URL.
package stub

import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.JsonObject

class Storage {
    private class Stored(val bytes: ByteArray, val contentType: String)

    private val objects = HashMap<String, Stored>()

    /** The uploaded objects, as the start keeps them from one run to the next. */
    fun save(): List<JsonObject> = objects.map { (key, stored) ->
        obj("key" to key, "content_type" to stored.contentType, "bytes" to Base64.getEncoder().encodeToString(stored.bytes))
    }

    /** Takes up the objects that [save] gave. */
    fun load(rows: List<JsonObject>) = rows.forEach { row ->
        objects[row["key"].text()!!] = Stored(Base64.getDecoder().decode(row["bytes"].text()), row["content_type"].text()!!)
    }

    /**
     * POST (or PUT) /storage/v1/object/<bucket>/<path>: a signed-in caller's upload. An existing
     * object is replaced only when the request says `x-upsert: true`, else 409.
     */
    fun upload(request: Request, key: String, caller: Caller?): Response {
        if (request.method != "POST" && request.method != "PUT") return Response(405, obj("message" to "method not allowed"))
        if (caller == null) return Response(401, obj("statusCode" to "401", "error" to "Unauthorized", "message" to "Invalid JWT"))
        // Any bucket name is taken here. Supabase Storage answers an upload to a bucket that
        // doesn't exist with an error.
        if (key.count { it == '/' } < 1) return Response(400, obj("statusCode" to "400", "error" to "InvalidKey", "message" to "Invalid key: $key"))
        if (key in objects && request.header("x-upsert") != "true") {
            return Response(409, obj("statusCode" to "409", "error" to "Duplicate", "message" to "The resource already exists"))
        }
        objects[key] = Stored(request.bytes, request.header("Content-Type") ?: "application/octet-stream")
        return Response(200, obj("Key" to key, "Id" to UUID.nameUUIDFromBytes(key.toByteArray()).toString()))
    }

    /** The object at <bucket>/<path> as uploaded, or null when none was. */
    fun get(key: String): Response? = objects[key]?.let { Response(200, bytes = it.bytes, headers = mapOf("Content-Type" to it.contentType)) }
}
