// Stands in for the WeChat app on the phone, which can't be had here: the app talks to it through
// the real WeChat open SDK's IWXAPI. An authorisation request is answered at once, on the main
// thread, as WeChat answers a user who taps "allow": a successful SendAuth.Resp whose code is
// "wx-" + the user's openid, delivered as the intent WeChat sends back to the app. A pay request is
// taken and checked as WeChat takes it, and answered as WeChat answers a user who backs out: unpaid
// (ERR_USER_CANCEL). Nothing pays but a test's own call ([WeChatStandIn.payer]). The app picks this
// stand-in only when the system property poetry.wechat is "standin".
package stub.wechat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.SendReqCallback
import com.tencent.mm.opensdk.utils.ILog

/**
 * [deliver] takes the reply intent to the app, as WeChat starts the app's entry activity with it.
 */
class WeChatStandIn(
    private val context: Context,
    private val deliver: (Intent) -> Unit,
) : IWXAPI {
    companion object {
        /** The WeChat user who signs in; a test may set another. */
        @Volatile
        @JvmStatic
        var openid: String = "openid-demo-1"

        /**
         * Who pays the next pay request; null (as on every start) backs out unpaid. Only a test
         * sets it: it is called with the order's prepay id (as WeChat's server tells the merchant's
         * backend that the order is paid) and WeChat then answers paid. It serves one request.
         */
        @Volatile
        @JvmStatic
        var payer: ((prepayId: String) -> Unit)? = null
    }

    private val main = Handler(Looper.getMainLooper())

    override fun registerApp(appId: String?): Boolean = true

    override fun registerApp(appId: String?, flags: Long): Boolean = true

    override fun unregisterApp() = Unit

    /**
     * Always true, unlike the WeChat SDK, which checks whether WeChat is installed on the phone.
     */
    override fun isWXAppInstalled(): Boolean = true

    /**
     * A fixed level, unlike the WeChat SDK, which reads it from the installed WeChat.
     */
    override fun getWXAppSupportAPI(): Int = 0x28000000

    override fun openWXApp(): Boolean = true

    override fun sendReq(req: BaseReq?): Boolean = when (req) {
        is SendAuth.Req -> answer(SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx-$openid"
            state = req.state
            transaction = req.transaction
        })
        // WeChat refuses a pay request that lacks a field of the order.
        is PayReq -> req.checkArgs() && answer(PayResp().apply {
            errCode = if (pays(req)) BaseResp.ErrCode.ERR_OK else BaseResp.ErrCode.ERR_USER_CANCEL
            prepayId = req.prepayId
            extData = req.extData
            transaction = req.transaction
        })
        else -> false
    }

    /** Whether the user pays [req]: only when a test has set [payer], which this request uses up. */
    private fun pays(req: PayReq): Boolean {
        val pay = payer ?: return false
        payer = null
        pay(req.prepayId)
        return true
    }

    /** Sends [resp] back to the app as WeChat does, after the request has returned. */
    private fun answer(resp: BaseResp): Boolean {
        val bundle = Bundle()
        resp.toBundle(bundle)
        val intent = Intent().setPackage(context.packageName).putExtras(bundle)
        main.post { deliver(intent) }
        return true
    }

    override fun sendReq(req: BaseReq?, callback: SendReqCallback?): Boolean = sendReq(req)

    /**
     * Never sends, unlike the WeChat SDK, which passes the response on to WeChat.
     */
    override fun sendResp(resp: BaseResp?): Boolean = false

    /** Reads the reply that [sendReq] put into the intent (by its command type) and hands it to [handler]. */
    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
        val extras = intent?.extras ?: return false
        val resp = if (extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_PAY_BY_WX) PayResp(extras) else SendAuth.Resp(extras)
        handler?.onResp(resp)
        return true
    }

    override fun detach() = Unit

    override fun setLogImpl(log: ILog?) = Unit
}
