/*
 * Callable that runs one of four actions chosen by kind on the payload; the payload must have the
 * type that branch casts to, or call throws ClassCastException.
 */
package app.support;

import android.net.Uri;

import com.google.android.gms.internal.ads.cb_2;
import com.google.android.gms.internal.ads.db_2;
import com.google.android.gms.internal.ads.fb_2;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object payload;

    public SwitchCallable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // Kind 0 passes the payload as a Uri to the static t0_2.l.
                t0_2 cache = wa.j_2.B.c;
                return t0_2.l((Uri) payload);
            case 1:
                return ((hb.a_2) payload).getViewSignals();
            case 2:
                // Kind 2 wraps the boundary interface in a new u7.i_2 by setting its a field.
                JsReplyProxyBoundaryInterface boundaryInterface = (JsReplyProxyBoundaryInterface) payload;
                u7.i_2 replyProxy = new u7.i_2();
                replyProxy.a = boundaryInterface;
                return replyProxy;
            default:
                // Any kind other than 0, 1 or 2 reads the payload as a wa.i_2, builds a db_2 from
                // its y field and a cb_2 of g.g, and returns it inside a new fb_2.
                wa.i_2 setupRequest = (wa.i_2) payload;
                String ext = setupRequest.g.g;
                db_2 baseSetup = db_2.v(setupRequest.y, new cb_2(ext));
                return new fb_2(baseSetup);
        }
    }
}
