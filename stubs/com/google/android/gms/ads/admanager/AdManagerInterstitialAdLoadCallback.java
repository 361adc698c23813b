/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

/** Hears how an Ad Manager interstitial ad's load ended. */
public abstract class AdManagerInterstitialAdLoadCallback
    extends AdLoadCallback<AdManagerInterstitialAd> {
}
