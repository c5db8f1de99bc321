// Local stand-in for the app's backends (the Supabase project), used by the start and the tests:
// the creators' API keys. create_api_key makes a new random key for the signed-in caller and keeps
// only its hash and prefix in the api_keys table, which PostgREST then lists and revokes (each
// user's rows only, by user_id).
package stub

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ApiKeys(private val tables: MutableMap<String, MutableList<JsonObject>>) {

    fun register(rpc: MutableMap<String, (JsonObject, Caller?) -> JsonElement>) {
        tables.getOrPut("api_keys") { ArrayList() }
        rpc["create_api_key"] = { params, caller -> create(params, caller) }
    }

    private fun create(params: JsonObject, caller: Caller?): JsonObject {
        caller ?: throw HttpError(Response(401, obj("code" to "42501", "message" to "请先登录")))
        val name = (params["p_name"] as? JsonPrimitive)?.content?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("p_name is required")
        val scopes = params["p_scopes"] as? JsonArray ?: JsonArray(emptyList())
        val raw = "wsk_" + ByteArray(24).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val hash = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray()).joinToString("") { "%02x".format(it) }
        val row = obj(
            "id" to UUID.randomUUID().toString(), "name" to name, "user_id" to caller.userId, "agent_id" to null,
            "key_prefix" to raw.take(12), "key_hash" to hash, "last_used_at" to null, "expires_at" to null,
            "revoked_at" to null, "total_requests" to 0, "created_at" to Instant.now().toString(),
        ).let { JsonObject(it + ("scopes" to scopes)) }
        tables.getValue("api_keys") += row
        return JsonObject(row - "key_hash" - "user_id" - "last_used_at" - "revoked_at" - "total_requests" + ("raw_key" to JsonPrimitive(raw)))
    }
}
