/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A banner's view. It stays empty: each loadAd reports to the listener set at that moment, on the
 * main thread, that no ad was available.
 */
public abstract class BaseAdView extends FrameLayout {
  private static final String TAG = "BaseAdView";

  @Nullable private String adUnitId;
  @Nullable private AdSize adSize;
  @Nullable private AdListener adListener;
  @Nullable private OnPaidEventListener onPaidEventListener;
  private boolean destroyed;

  protected BaseAdView(@NonNull Context context) {
    super(context);
  }

  public void setAdUnitId(@NonNull String adUnitId) {
    this.adUnitId = adUnitId;
  }

  @Nullable
  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdSize(@NonNull AdSize adSize) {
    this.adSize = adSize;
  }

  @Nullable
  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdListener(@Nullable AdListener adListener) {
    this.adListener = adListener;
  }

  @Nullable
  public AdListener getAdListener() {
    return adListener;
  }

  public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
    this.onPaidEventListener = listener;
  }

  @Nullable
  public OnPaidEventListener getOnPaidEventListener() {
    return onPaidEventListener;
  }

  /** Null: no ad has loaded, so there is no response. */
  @Nullable
  public ResponseInfo getResponseInfo() {
    return null;
  }

  /** False: only a loaded ad can be collapsible. */
  public boolean isCollapsible() {
    return false;
  }

  public void loadAd(@NonNull AdRequest adRequest) {
    if (destroyed) {
      Log.w(TAG, "loadAd after destroy ignored");
      return;
    }
    String unit = adUnitId;
    new Handler(Looper.getMainLooper())
        .post(
            () -> {
              AdListener listener = adListener;
              if (destroyed || listener == null) {
                return;
              }
              listener.onAdFailedToLoad(
                  new LoadAdError(
                      AdRequest.ERROR_CODE_NO_FILL,
                      "No ad available for " + unit + ": no ads SDK is present in this build.",
                      "com.google.android.gms.ads",
                      null));
            });
  }

  /** Nothing plays in an empty banner, so there is nothing to resume. */
  public void resume() {
    Log.d(TAG, "resume: no ad to resume");
  }

  /** Drops the listeners; later loads are ignored. */
  public void destroy() {
    destroyed = true;
    adListener = null;
    onPaidEventListener = null;
    removeAllViews();
  }
}
