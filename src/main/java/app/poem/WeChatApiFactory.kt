package app.poem

import android.util.Log
import app.wechat.WeChatApi
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import stub.wechat.WeChatStandIn

/**
 * Makes WeChatApi's SDK handle on first use: the stand-in for the WeChat app (stubs/android) when
 * the system property poetry.wechat is "standin", else the real SDK's; null when it can't be had.
 */
class WeChatApiFactory(val wechatApi: WeChatApi) : () -> IWXAPI? {
    override operator fun invoke(): IWXAPI? {
        if (System.getProperty("poetry.wechat") == "standin") {
            // The stand-in hands its reply intent to handleIntent, as the entry activity does with
            // the intent WeChat starts it with.
            return WeChatStandIn(wechatApi.context) { intent -> wechatApi.handleIntent(intent, wechatApi) }
        }
        return if ("YOUR_WECHAT_APP_ID".isBlank()) {
                Log.w("WeChatApi", "WECHAT_APP_ID 未配置,微信登录/支付不可用")
                null
            } else {
                // Any failure in creating or registering the API is logged, and this branch
                // returns null.
                val result = runCatching {
                    // registerApp runs inside runCatching too, so if it throws, the created handle
                    // is dropped and null is returned.
                    WXAPIFactory.createWXAPI(wechatApi.context, "YOUR_WECHAT_APP_ID", true).also { it.registerApp("YOUR_WECHAT_APP_ID") }
                }
                result.exceptionOrNull()?.let { e ->
                    Log.e("WeChatApi", "createWXAPI 失败: " + e.message, e)
                }
                result.getOrNull()
            }
    }
}
