/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * An Ad Manager interstitial ad. Nothing creates one here: load reports, on the main thread, that
 * no ad was available.
 */
public abstract class AdManagerInterstitialAd extends InterstitialAd {
  public static void load(
      @NonNull Context context,
      @NonNull String adUnitId,
      @NonNull AdManagerAdRequest adRequest,
      @NonNull AdManagerInterstitialAdLoadCallback loadCallback) {
    LoadAdError error =
        new LoadAdError(
            AdRequest.ERROR_CODE_NO_FILL,
            "No ad available for " + adUnitId + ": no ads SDK is present in this build.",
            "com.google.android.gms.ads",
            null);
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(error));
  }

  @Nullable
  public abstract AppEventListener getAppEventListener();

  public abstract void setAppEventListener(@Nullable AppEventListener appEventListener);
}
