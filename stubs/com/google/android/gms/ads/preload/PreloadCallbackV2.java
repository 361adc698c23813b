/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.preload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;

/** Hears a preloader fill, run out or fail. Here only onAdFailedToPreload is called. */
public abstract class PreloadCallbackV2 {
  public abstract void onAdPreloaded(@NonNull String preloadId, @Nullable ResponseInfo responseInfo);

  public abstract void onAdsExhausted(@NonNull String preloadId);

  public abstract void onAdFailedToPreload(@NonNull String preloadId, @NonNull AdError adError);
}
