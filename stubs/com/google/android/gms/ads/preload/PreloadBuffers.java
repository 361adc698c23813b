/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.preload;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * The buffers of one ad format's preloader, one per preload id. The buffers stay empty: each start
 * reports, on the main thread, that no ad could be preloaded.
 */
public final class PreloadBuffers<T> {
  private final Map<String, ArrayDeque<T>> buffers = new HashMap<>();

  /** Starts a preloader under the id; false when one already runs under it. */
  public synchronized boolean start(String preloadId, PreloadConfiguration configuration, PreloadCallbackV2 callback) {
    if (buffers.containsKey(preloadId)) {
      return false;
    }
    ArrayDeque<T> buffer = new ArrayDeque<>();
    buffers.put(preloadId, buffer);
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
              synchronized (this) {
                if (buffers.get(preloadId) != buffer) {
                  return;
                }
              }
              callback.onAdFailedToPreload(preloadId, error);
            });
    return true;
  }

  public synchronized int count(String preloadId) {
    ArrayDeque<T> buffer = buffers.get(preloadId);
    return buffer == null ? 0 : buffer.size();
  }

  /** Takes the next preloaded ad, or null when none is buffered. */
  @Nullable
  public synchronized T poll(String preloadId) {
    ArrayDeque<T> buffer = buffers.get(preloadId);
    return buffer == null ? null : buffer.poll();
  }

  /** Stops the preloader under the id; false when none ran. */
  public synchronized boolean destroy(String preloadId) {
    return buffers.remove(preloadId) != null;
  }
}
