/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.rewarded;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a buffer of preloaded RewardedAds per preload id. The buffers stay empty: each start
 * reports, on the main thread, that no ad could be preloaded.
 */
public final class RewardedAdPreloader {
  private static final Map<String, ArrayDeque<RewardedAd>> BUFFERS = new HashMap<>();

  /** Starts a preloader under the id; false when one already runs under it. */
  public static synchronized boolean start(
      @NonNull String preloadId,
      @NonNull PreloadConfiguration configuration,
      @NonNull PreloadCallbackV2 callback) {
    if (BUFFERS.containsKey(preloadId)) {
      return false;
    }
    ArrayDeque<RewardedAd> buffer = new ArrayDeque<>();
    BUFFERS.put(preloadId, buffer);
    LoadAdError error =
        new LoadAdError(
            AdRequest.ERROR_CODE_NO_FILL,
            "No ad available for " + configuration.getAdUnitId()
                + ": no ads SDK is present in this build.",
            "com.google.android.gms.ads",
            null);
    new Handler(Looper.getMainLooper())
        .post(
            () -> {
              synchronized (RewardedAdPreloader.class) {
                if (BUFFERS.get(preloadId) != buffer) {
                  return;
                }
              }
              callback.onAdFailedToPreload(preloadId, error);
            });
    return true;
  }

  public static synchronized int getNumAdsAvailable(@NonNull String preloadId) {
    ArrayDeque<RewardedAd> buffer = BUFFERS.get(preloadId);
    return buffer == null ? 0 : buffer.size();
  }

  /** Takes the next preloaded ad, or null when none is buffered. */
  @Nullable
  public static synchronized RewardedAd pollAd(@NonNull String preloadId) {
    ArrayDeque<RewardedAd> buffer = BUFFERS.get(preloadId);
    return buffer == null ? null : buffer.poll();
  }

  /** Stops the preloader under the id; false when none ran. */
  public static synchronized boolean destroy(@NonNull String preloadId) {
    return BUFFERS.remove(preloadId) != null;
  }
}
