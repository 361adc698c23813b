/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Hears how a full-screen ad's load ended. Here it always ends in onAdFailedToLoad. */
public abstract class AdLoadCallback<AdT> {
  public abstract void onAdLoaded(@NonNull AdT ad);

  public abstract void onAdFailedToLoad(@NonNull LoadAdError loadAdError);
}
