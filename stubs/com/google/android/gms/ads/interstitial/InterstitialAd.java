/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * An interstitial ad. Nothing creates one here: AdManagerInterstitialAd.load reports, on the main
 * thread, that no ad was available.
 */
public abstract class InterstitialAd {
  @Nullable
  public abstract ResponseInfo getResponseInfo();

  public abstract void show(@NonNull Activity activity);

  @Nullable
  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

  @Nullable
  public abstract OnPaidEventListener getOnPaidEventListener();

  public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

  public abstract void setImmersiveMode(boolean immersiveModeEnabled);
}
