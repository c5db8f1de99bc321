// Local stand-in for the app's backends (the Supabase project), used by the start and the tests:
// account deletion. delete_account removes the signed-in caller: their Auth user and sessions (so
// their phone number makes a new account at its next sign-in), their profile and every row they
// own in the tables (by user_id).
package stub

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Accounts(private val auth: Auth, private val tables: MutableMap<String, MutableList<JsonObject>>) {

    fun register(rpc: MutableMap<String, (JsonObject, Caller?) -> JsonElement>) {
        rpc["delete_account"] = { _, caller -> delete(caller) }
    }

    private fun delete(caller: Caller?): JsonElement {
        caller ?: throw HttpError(Response(401, obj("code" to "42501", "message" to "请先登录")))
        val id = JsonPrimitive(caller.userId)
        tables["profiles"]?.removeAll { it["id"] == id }
        tables.values.forEach { rows -> rows.removeAll { it["user_id"] == id } }
        auth.delete(caller.userId)
        return JsonNull
    }
}
