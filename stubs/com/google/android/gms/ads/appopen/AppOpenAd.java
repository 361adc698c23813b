/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * An app open ad. Nothing creates one here: load reports, on the main thread, that no ad was available.
 */
public abstract class AppOpenAd {
  public static void load(
      @NonNull Context context,
      @NonNull String adUnitId,
      @NonNull AdRequest adRequest,
      @NonNull AppOpenAdLoadCallback loadCallback) {
    LoadAdError error =
        new LoadAdError(
            AdRequest.ERROR_CODE_NO_FILL,
            "No ad available for " + adUnitId + ": no ads SDK is present in this build.",
            "com.google.android.gms.ads",
            null);
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(error));
  }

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

  /** Hears how an app open ad's load ended. */
  public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
  }
}
