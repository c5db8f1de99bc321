// Local stand-in for the app's backends (the Supabase project and the app's own API), used by the
// start and the tests: the app's in-app purchase API (WeChat Pay orders) under /api/v1/iap/wechat.
package stub

import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonObject

/**
 * Orders per signed-in user: create-order makes a WeChat prepay order for a product; an order is
 * paid only when [markPaid] is called (a test's own call, standing for WeChat's server telling the
 * merchant's); verify of a paid order grants the product's entitlement into [entitlements] (the
 * rows GET /api/v1/iap/entitlements answers with).
 */
class Iap(private val entitlements: MutableList<JsonObject>) {
    class Order(val id: String, val userId: String, val productId: String, val prepayId: String) {
        var paid = false
    }

    private val orders = HashMap<String, Order>()
    private val random = SecureRandom()
    private val signKey = ByteArray(32).also { random.nextBytes(it) }

    /** The orders, as the start keeps them from one run to the next. */
    fun save(): List<JsonObject> = orders.values.map {
        obj("id" to it.id, "user_id" to it.userId, "product_id" to it.productId, "prepay_id" to it.prepayId, "paid" to it.paid)
    }

    /** Takes up the orders that [save] gave. */
    fun load(rows: List<JsonObject>) = rows.forEach { row ->
        val order = Order(row["id"].text()!!, row["user_id"].text()!!, row["product_id"].text()!!, row["prepay_id"].text()!!)
        order.paid = row["paid"].text() == "true"
        orders[order.id] = order
    }

    /** The app's WeChat API: [path] is what follows /api/v1/iap/wechat/. */
    fun handle(request: Request, path: String, caller: Caller?): Response {
        if (caller == null) return Response(401, obj("error" to "unauthorized", "message" to "请先登录"))
        val body = request.jsonObject()
        return when ("${request.method} $path") {
            "POST create-order" -> {
                val productId = body["product_id"].text()
                if (productId !in ENTITLEMENT_OF) return Response(400, obj("error" to "unknown_product", "message" to "未知商品"))
                // The prepay id is made up here, where WeChat's own comes from its order API.
                val order = Order(UUID.randomUUID().toString(), caller.userId, productId!!, "wx" + hex(16))
                orders[order.id] = order
                Response(200, prepayJson(order))
            }
            "POST verify" -> {
                val order = orders[body["order_id"].text()]?.takeIf { it.userId == caller.userId }
                    ?: return Response(404, obj("error" to "order_not_found", "message" to "订单不存在"))
                if (!order.paid) return Response(409, obj("error" to "not_paid", "message" to "订单未支付"))
                val key = ENTITLEMENT_OF.getValue(order.productId)
                val granted = entitlements.any { it["user_id"].text() == caller.userId && it["entitlement_key"].text() == key }
                if (!granted) entitlements += obj("user_id" to caller.userId, "entitlement_key" to key, "active_until" to null, "environment" to "stub")
                Response(200, obj("order_id" to order.id, "status" to "paid", "entitlement_key" to key))
            }
            else -> Response(404, obj("error" to "not_found", "message" to "no route for ${request.method} $path"))
        }
    }

    /** Marks the order of [prepayId] paid; whether there is one. */
    fun markPaid(prepayId: String): Boolean {
        val order = orders.values.firstOrNull { it.prepayId == prepayId } ?: return false
        order.paid = true
        return true
    }

    /** The order as WeChat's open SDK takes it, signed over its sorted fields. */
    private fun prepayJson(order: Order): JsonObject {
        val fields = sortedMapOf(
            "appid" to APP_ID,
            "partnerid" to PARTNER_ID,
            "prepayid" to order.prepayId,
            "package" to "Sign=WXPay",
            "noncestr" to hex(16),
            "timestamp" to Instant.now().epochSecond.toString(),
        )
        // The key is made afresh for each server and never saved, so this sign matches no key
        // WeChat holds.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signKey, "HmacSHA256")) }
        val sign = mac.doFinal(fields.entries.joinToString("&") { "${it.key}=${it.value}" }.toByteArray())
            .joinToString("") { "%02X".format(it) }
        return obj(*fields.toList().toTypedArray(), "sign" to sign, "order_id" to order.id)
    }

    private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private companion object {
        /** The app's WeChat app id (the one its BuildConfig names) and the merchant's id. */
        const val APP_ID = "YOUR_WECHAT_APP_ID"
        const val PARTNER_ID = "1900000000"

        /** The entitlement each product grants, under the key the app checks. */
        val ENTITLEMENT_OF = mapOf("remove_ads" to "ad_free", "pro" to "pro")
    }
}
