/*
 * Executor that hands each runnable to a stored target's post method instead of running it inline.
 * The kind field, fixed at construction, decides how the target is cast before posting.
 */
package app.ui.dispatch;

import android.os.Handler;
import android.os.Looper;

import cc.e_2;

import com.google.android.gms.internal.ads.bq0;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object mainHandler;

    /**
     * The target must match kind: 0 needs an e_2 whose x is a Handler, 1 a bq0, any other value a
     * Handler. A mismatch throws ClassCastException on execute, not here.
     */
    public MainThreadExecutor(int kind, Object mainHandler) {
        this.kind = kind;
        this.mainHandler = mainHandler;
    }

    @Override
    public final void execute(Runnable command) {
        // kind selects how the wrapped target posts the runnable
        switch (kind) {
            case 0: {
                ((Handler) ((e_2) mainHandler).x).post(command);
                return;
            }
            case 1: {
                ((bq0) mainHandler).post(command);
                return;
            }
            default: {
                ((Handler) mainHandler).post(command);
                return;
            }
        }
    }

    /**
     * The default instance uses kind 1 with a bq0 built on the main Looper.
     */
    public MainThreadExecutor() {
        kind = 1;
        bq0 handler = new bq0(Looper.getMainLooper(), 3, false);
        Looper.getMainLooper();
        mainHandler = handler;
    }
}
