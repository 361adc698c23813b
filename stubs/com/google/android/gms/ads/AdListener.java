/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Hears a banner's or an ad loader's events. In this stand-in only onAdFailedToLoad is ever
 * called: every load ends with no ad.
 */
public abstract class AdListener {
  /** Never called here, since no ad loads; a listener that does not care leaves it as it is. */
  public void onAdLoaded() {
    // No ad ever loads in this stand-in.
  }

  public abstract void onAdFailedToLoad(@NonNull LoadAdError loadAdError);

  public abstract void onAdOpened();

  public abstract void onAdClosed();

  public abstract void onAdImpression();

  public abstract void onAdClicked();
}
