// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here: only the members the app
// calls. Loads never fill and nothing is drawn or fetched.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
