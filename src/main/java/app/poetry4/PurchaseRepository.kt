/*
 * Runs a WeChat Pay purchase. Construction publishes the product list to the entitlement
 * repository. createOrder checks configuration, WeChat installation and login, then creates a
 * prepay order with the backend and hands it to WeChat. It then waits for the payment result and
 * refreshes entitlements on success.
 */
package app.poetry4

import app.logging.AppLog
import app.pay.WeChatOrderService
import app.wechat.WeChatApi
import com.lannelio.poetry.BuildConfig
import kotlinx.coroutines.flow.first

class PurchaseRepository(
    private val iapService: WeChatOrderService,
    private val weChatApi: WeChatApi,
    private val authRepository: AuthRepository,
    private val entitlementRepository: EntitlementRepository,
) {

    init {
        // The products on sale and their prices, which the paywall shows.
        entitlementRepository.productsFlow.value = listOf(
            PurchaseProduct(id = "remove_ads", title = "去广告", priceLabel = "¥19.9"),
            PurchaseProduct(id = "pro", title = "Pro 全功能", priceLabel = "¥99"),
        )
    }

    suspend fun createOrder(productId: String): PurchaseResult {
        if (BuildConfig.WECHAT_APP_ID.isBlank()) return PurchaseFailed("未配置微信")
        val api = weChatApi.getApi()
        if (api == null || !api.isWXAppInstalled()) return PurchaseFailed("未安装微信，无法支付")

        // This token is reused for verifyOrder, so a null or blank token ends the flow before any
        // order is created.
        val token = authRepository.currentAccessToken()?.takeIf { it.isNotBlank() }
            ?: return PurchaseFailed("请先登录")

        val order = runCatching { iapService.createPrepayOrder(productId, token) }
            .getOrElse { err ->
                AppLog.log("PurchaseRepository", "create-order failed: ${err.message}")
                // The return exits createOrder from inside getOrElse, so no payment is started
                // when the order can't be created.
                return PurchaseFailed(err.localizedMessage ?: "下单失败")
            }

        val sent = weChatApi.sendPay(order)
        if (!sent) return PurchaseFailed("唤起微信支付失败")

        // Suspends until WeChat reports the payment outcome; -2 means the user cancelled.
        return when (val code = weChatApi.payResult.first().errCode) {
            // runCatching swallows verify and refresh errors, so a paid order still yields
            // PurchaseSuccess.
            0 -> {
                val orderId = order.orderId
                if (orderId != null) {
                    runCatching { iapService.verifyOrder(orderId, token) }
                }
                runCatching { entitlementRepository.refresh() }
                PurchaseSuccess
            }

            -2 -> PurchaseCancelled
            else -> PurchaseFailed("支付失败 ($code)")
        }
    }
}
