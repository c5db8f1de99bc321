package app.wechat;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.poem.WeChatApiFactory;

import app.poetry.ui3.LazyKt;

import flow.FlowCollectKt;
import flow.ReadonlySharedFlow;
import flow.SharedFlowBase;

import core.ItemValidator;

public final class WeChatApi
{
    public final ItemValidator api;
    public final Context context;
    public final ReadonlySharedFlow requests;
    public final SharedFlowBase requestsMutable;
    public final ReadonlySharedFlow results;
    public final SharedFlowBase resultsMutable;

    /**
     * Both flows use replay 0 and buffer 1, so a value emitted with no collector is not replayed
     * to later collectors.
     */
    public WeChatApi(Context context) {
        this.context = context;
        // The SDK handle is created on first use, not at construction.
        this.api = LazyKt.lazy(new WeChatApiFactory(9, this));
        SharedFlowBase resultFlow = FlowCollectKt.mutableSharedFlow(0, 1, null, 4);
        this.resultsMutable = resultFlow;
        this.results = new ReadonlySharedFlow(resultFlow);
        SharedFlowBase requestFlow = FlowCollectKt.mutableSharedFlow(0, 1, null, 4);
        this.requestsMutable = requestFlow;
        this.requests = new ReadonlySharedFlow(requestFlow);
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
}
