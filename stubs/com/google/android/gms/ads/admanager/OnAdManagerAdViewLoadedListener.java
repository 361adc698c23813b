/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.admanager;

import androidx.annotation.NonNull;

/** Hears an AdLoader deliver a banner. Never called here: no ad loads. */
public interface OnAdManagerAdViewLoadedListener {
  void onAdManagerAdViewLoaded(@NonNull AdManagerAdView adView);
}
