/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Hears how a rewarded interstitial ad's load ended. */
public abstract class RewardedInterstitialAdLoadCallback
    extends AdLoadCallback<RewardedInterstitialAd> {
}
