package ads;

import app.nav.DispatchAction;
import app.nav.TaskRunner;

import logs.AdLogger;
import admob.AdError;
import tasks.Task;

/**
 * Kind 0 handles an app open ad with a DispatchAction callback. Any other kind runs a TaskRunner
 * and uses callback as a String label.
 */
public final class AdShowCallbackTask extends Task {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public AdShowCallbackTask(Object owner, int kind, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        super();
    }

    public final void run() {
        switch (kind) {
            // The showing flag is cleared before the reload and the callback, both on this path
            // and when showing fails.
            case 0:
                ((AdManager) owner).appOpenShowing = false;
                AdManager.loadAppOpenAd((AdManager) owner);
                ((DispatchAction) callback).invoke();
                return;
            default:
                ((TaskRunner) owner).invoke();
                return;
        }
    }

    public final void onAdShowFailed(AdError adError) {
        switch (this.kind) {
            case 0:
                AdLogger.log("AdMobAdManager", "App Open 展示失败: " + adError.code + " " + ((String) adError.message));
                ((AdManager) this.owner).appOpenShowing = false;
                AdManager.loadAppOpenAd((AdManager) this.owner);
                ((DispatchAction) this.callback).invoke();
                return;

            default:
                // In this branch callback must be a String, or the cast throws.
                AdLogger.log("AdMobAdManager", "Rewarded 展示失败(" + ((String) this.callback) + "): " + adError.code + " " + ((String) adError.message));
                ((TaskRunner) this.owner).invoke();
                return;
        }
    }
}
