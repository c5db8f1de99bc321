// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here: only the members the app
// calls. Loads never fill and nothing is drawn or fetched.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
