package app.poem.ui;

import android.app.Activity;
import android.content.Context;

/**
 * Shows a rewarded ad for a paid feature, and only one launch can be in flight at a time. Type 0,
 * the photo match's; the other type (the home's, on its missing ClickAction) stands in
 * PurchaseLauncher.library.java, out of the build.
 */
public final class PurchaseLauncher implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int type;
    public final Context context;
    public final ads.AdManager adManager;
    public final app.reward.ui.RewardedFeatureGate feature;
    public final androidx.compose.runtime.MutableState<Boolean> launching;
    public final androidx.lifecycle.ViewModel viewModel;

    public PurchaseLauncher(Context context, ads.AdManager adManager, app.reward.ui.RewardedFeatureGate feature, androidx.compose.runtime.MutableState<Boolean> launching, androidx.lifecycle.ViewModel viewModel, int type) {
        this.type = type;
        this.context = context;
        this.adManager = adManager;
        this.feature = feature;
        this.launching = launching;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        PhotoMatchViewModel photoMatchViewModel = (PhotoMatchViewModel) this.viewModel;
        Activity activity = findActivity(this.context);
        // With no hosting activity or no ad manager, the click does nothing and the
        // launching flag stays unchanged.
        if (activity != null) {
            ads.AdManager adManager = this.adManager;
            if (adManager != null) {
                androidx.compose.runtime.MutableState<Boolean> launching = this.launching;
                if (!launching.getValue()) {
                    // The flag is set before the ad is requested so that a second tap
                    // during loading is ignored; the result callback clears it again.
                    launching.setValue(Boolean.TRUE);
                    app.reward.ui.RewardedFeatureGate feature = this.feature;
                    adManager.loadRewardedAd(activity, feature.getFeature().getId(), (kotlin.jvm.functions.Function0) new app.nav.DispatchAction(photoMatchViewModel, 5, feature), rewarded -> {
                        launching.setValue(Boolean.FALSE);
                        return kotlin.Unit.INSTANCE;
                    });
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
