// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here: only the members the app
// calls. Loads never fill and nothing is drawn or fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A banner view that stays empty: each load reports no fill to its listener. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK's AdView throws here if size or unit ID is unset; this stub doesn't.
     */
    public void loadAd(AdRequest request) {
        // No ad ever fills: the failure is reported on the main looper, where the SDK reports loads.
        AdListener listener = adListener;
        if (listener == null) return;
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(error));
    }

    public void destroy() {
    }
}
