package app.wechat;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.poem.WeChatApiFactory;
import com.lannelio.poetry.core.wechat.WeChatPrepayOrder;

import kotlin.LazyKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Lazy;

/**
 * The WeChat SDK handle and WeChat's answers: requests from WeChat (onReq) and the replies to the
 * app's own requests (onResp), which WeChat delivers as an intent that handleIntent parses.
 */
public final class WeChatApi implements IWXAPIEventHandler
{
    public final Lazy<IWXAPI> api;
    public final Context context;
    public final SharedFlow<BaseReq> requests;
    public final MutableSharedFlow<BaseReq> requestsMutable;
    public final SharedFlow<WeChatAuthResult> results;
    public final MutableSharedFlow<WeChatAuthResult> resultsMutable;
    public final SharedFlow<WeChatPayResult> payResult;
    public final MutableSharedFlow<WeChatPayResult> payResultMutable;

    /**
     * Both flows use replay 0 and buffer 1, so a value emitted with no collector is not replayed
     * to later collectors.
     */
    public WeChatApi(Context context) {
        this.context = context;
        // The SDK handle is created on first use, not at construction.
        this.api = LazyKt.lazy(new WeChatApiFactory(this));
        MutableSharedFlow<WeChatAuthResult> resultFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.resultsMutable = resultFlow;
        this.results = FlowKt.asSharedFlow(resultFlow);
        MutableSharedFlow<BaseReq> requestFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.requestsMutable = requestFlow;
        this.requests = FlowKt.asSharedFlow(requestFlow);
        MutableSharedFlow<WeChatPayResult> payFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.payResultMutable = payFlow;
        this.payResult = FlowKt.asSharedFlow(payFlow);
    }

    /** The SDK handle, made on first use; null when WeChat can't be had. */
    public final IWXAPI getApi() {
        return (IWXAPI) this.api.getValue();
    }

    /**
     * Hands the backend's prepay order to WeChat as a pay request; false when there is no SDK
     * handle or WeChat refuses the request. The outcome comes later through payResult.
     */
    public final boolean sendPay(WeChatPrepayOrder order) {
        IWXAPI iwxapi = getApi();
        if (iwxapi == null) {
            return false;
        }
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        return iwxapi.sendReq(req);
    }

    /**
     * A null intent is ignored, and so is the call when the lazy API produced null.
     */
    public final void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null) {
            return;
        }
        IWXAPI iwxapi = (IWXAPI) this.api.getValue();
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, handler);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        this.requestsMutable.tryEmit(req);
    }

    /**
     * An authorisation reply goes to results as its code and error code; a payment reply goes to
     * payResult as its error code.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            this.resultsMutable.tryEmit(new WeChatAuthResult(((SendAuth.Resp) resp).code, resp.errCode));
        } else if (resp instanceof PayResp) {
            this.payResultMutable.tryEmit(new WeChatPayResult(resp.errCode));
        }
    }
}
