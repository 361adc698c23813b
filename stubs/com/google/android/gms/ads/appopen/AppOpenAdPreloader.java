/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.appopen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.preload.PreloadBuffers;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;

/** Preloads AppOpenAds per preload id; no ad is ever buffered (see {@link PreloadBuffers}). */
public final class AppOpenAdPreloader {
  private static final PreloadBuffers<AppOpenAd> BUFFERS = new PreloadBuffers<>();

  /** Starts a preloader under the id; false when one already runs under it. */
  public static boolean start(
      @NonNull String preloadId,
      @NonNull PreloadConfiguration configuration,
      @NonNull PreloadCallbackV2 callback) {
    return BUFFERS.start(preloadId, configuration, callback);
  }

  public static int getNumAdsAvailable(@NonNull String preloadId) {
    return BUFFERS.count(preloadId);
  }

  /** Takes the next preloaded ad, or null when none is buffered. */
  @Nullable
  public static AppOpenAd pollAd(@NonNull String preloadId) {
    return BUFFERS.poll(preloadId);
  }

  /** Stops the preloader under the id; false when none ran. */
  public static boolean destroy(@NonNull String preloadId) {
    return BUFFERS.destroy(preloadId);
  }
}
