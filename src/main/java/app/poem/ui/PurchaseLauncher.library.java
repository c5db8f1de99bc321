package app.poem.ui;

import android.app.Activity;
import android.content.Context;

/**
 * Shows a rewarded ad for a paid feature, and only one launch can be in flight at a time.
 */
public final class PurchaseLauncher implements functions.Callback {
    public final int type;
    public final Context context;
    public final ads.AdManager adManager;
    public final features.PaidFeature feature;
    public final runtime.MutableState launching;
    public final androidx.lifecycle.v0_2 viewModel;

    public PurchaseLauncher(Context context, ads.AdManager adManager, features.PaidFeature feature, runtime.MutableState launching, androidx.lifecycle.v0_2 viewModel, int type) {
        this.type = type;
        this.context = context;
        this.adManager = adManager;
        this.feature = feature;
        this.launching = launching;
        this.viewModel = viewModel;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Type 0 expects a PhotoMatchViewModel and any other type a HomeViewModel; the cast fails
        // if the wrong view model is passed.
        switch (this.type) {
            case 0:
                {
                    PhotoMatchViewModel photoMatchViewModel = (PhotoMatchViewModel) this.viewModel;
                    Activity activity = util.ContextUtils.findActivity(this.context);
                    // With no hosting activity or no ad manager, the click does nothing and the
                    // launching flag stays unchanged.
                    if (activity != null) {
                        ads.AdManager adManager = this.adManager;
                        if (adManager != null) {
                            runtime.MutableState launching = this.launching;
                            if (!(Boolean) launching.getValue()) {
                                // The flag is set before the ad is requested so that a second tap
                                // during loading is ignored; the StateAction passed along is what
                                // can clear it again.
                                launching.setValue(Boolean.TRUE);
                                features.PaidFeature feature = this.feature;
                                adManager.loadRewardedAd(activity, feature.info.id, new app.nav.DispatchAction(photoMatchViewModel, 5, feature), new StateAction(launching, 2));
                            }
                        }
                    }
                    return base.Unit.INSTANCE;
                }

            default:
                {
                    app.home.HomeViewModel homeViewModel = (app.home.HomeViewModel) this.viewModel;
                    Activity activity = util.ContextUtils.findActivity(this.context);
                    if (activity != null) {
                        ads.AdManager adManager = this.adManager;
                        if (adManager != null) {
                            runtime.MutableState launching = this.launching;
                            if (!(Boolean) launching.getValue()) {
                                launching.setValue(Boolean.TRUE);
                                features.PaidFeature feature = this.feature;
                                adManager.loadRewardedAd(activity, feature.info.id, new app.poetry2.ClickAction(homeViewModel, 18, feature), new StateAction(launching, 18));
                            }
                        }
                    }
                    return base.Unit.INSTANCE;
                }
        }
    }
}
