/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Hears a full-screen ad being shown and closed. Never called here: no ad is shown. */
public abstract class FullScreenContentCallback {
  public abstract void onAdShowedFullScreenContent();

  public abstract void onAdDismissedFullScreenContent();

  public abstract void onAdClicked();

  public abstract void onAdImpression();

  public abstract void onAdFailedToShowFullScreenContent(@NonNull AdError adError);
}
