/*
 * Creates and verifies WeChat payment orders through the backend's IAP endpoints using the shared
 * PoetryApi client. Creating an order returns the decoded prepay order and lets any failure
 * propagate, while verification swallows every error and returns nothing. RequestConfigurer
 * headers are added only when the token is non-blank, with 0 for creation and 1 for verification.
 */
package app.pay

import app.api.PoetryApi
import app.api.RequestConfigurer
import app.net.ensureSuccess
import com.lannelio.poetry.core.wechat.WeChatPrepayOrder
import com.lannelio.poetry.data.remote.CreateOrderPayload
import com.lannelio.poetry.data.remote.VerifyOrderPayload
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class WeChatOrderService(
    val web: PoetryApi
) {
    suspend fun createPrepayOrder(productId: String, token: String?): WeChatPrepayOrder {
        val payload = CreateOrderPayload(productId)
        val response = web.client.post(web.resolveUrl("/api/v1/iap/wechat/create-order")) {
            if (!token.isNullOrBlank()) headers(RequestConfigurer(token, 0))
            setBody(payload)
        }
        // The reply is decoded into WeChatPrepayOrder, the type named by the function's return
        // type.
        return ensureSuccess(response).body()
    }

    /**
     * Because errors are swallowed, callers cannot tell whether verification succeeded.
     */
    suspend fun verifyOrder(orderId: String, token: String?) {
        // Any failure of the verification request is ignored.
        runCatching {
            val payload = VerifyOrderPayload(orderId)
            val response = web.client.post(web.resolveUrl("/api/v1/iap/wechat/verify")) {
                if (!token.isNullOrBlank()) headers(RequestConfigurer(token, 1))
                setBody(payload)
            }
            ensureSuccess(response)
        }
    }
}
