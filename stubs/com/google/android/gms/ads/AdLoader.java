/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.admanager.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Loads native, banner and custom-format ads for one ad unit. Each load ends, on the main thread,
 * in the ad listener's onAdFailedToLoad with no ad; the format listeners are kept but never called.
 */
public final class AdLoader {
  @NonNull private final String adUnitId;
  @Nullable private final AdListener adListener;
  @Nullable private final NativeAdOptions nativeAdOptions;
  @Nullable private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
  @Nullable private final OnAdManagerAdViewLoadedListener adManagerAdViewLoadedListener;
  private final List<AdSize> adManagerAdViewSizes;
  private final Map<String, NativeCustomFormatAd.OnCustomFormatAdLoadedListener> customFormatListeners;
  private final Map<String, NativeCustomFormatAd.OnCustomClickListener> customClickListeners;
  private boolean loading;

  private AdLoader(Builder builder) {
    this.adUnitId = builder.adUnitId;
    this.adListener = builder.adListener;
    this.nativeAdOptions = builder.nativeAdOptions;
    // These listeners, options and sizes are only stored; no code in this stub calls or reads
    // them, whereas the SDK calls the matching one when an ad of that kind loads.
    this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
    this.adManagerAdViewLoadedListener = builder.adManagerAdViewLoadedListener;
    this.adManagerAdViewSizes = Collections.unmodifiableList(new ArrayList<>(builder.adManagerAdViewSizes));
    this.customFormatListeners = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customFormatListeners));
    this.customClickListeners = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customClickListeners));
  }

  /** True from loadAd until its result has been reported. */
  public boolean isLoading() {
    return loading;
  }

  /**
   * The request is ignored and every load ends, posted to the main thread, in onAdFailedToLoad
   * with ERROR_CODE_NO_FILL and null response info; with no ad listener set, nothing is reported.
   * The Google Mobile Ads SDK instead sends the request and, when an ad is filled, calls the
   * native, banner or custom-format listener.
   */
  public void loadAd(@NonNull AdRequest adRequest) {
    loading = true;
    new Handler(Looper.getMainLooper())
        .post(
            () -> {
              loading = false;
              if (adListener != null) {
                adListener.onAdFailedToLoad(
                    new LoadAdError(
                        AdRequest.ERROR_CODE_NO_FILL,
                        "No ad available for " + adUnitId + ": no ads SDK is present in this build.",
                        "com.google.android.gms.ads",
                        null));
              }
            });
  }

  public static final class Builder {
    @NonNull private final String adUnitId;
    @Nullable private AdListener adListener;
    @Nullable private NativeAdOptions nativeAdOptions;
    @Nullable private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    @Nullable private OnAdManagerAdViewLoadedListener adManagerAdViewLoadedListener;
    private final List<AdSize> adManagerAdViewSizes = new ArrayList<>();
    private final Map<String, NativeCustomFormatAd.OnCustomFormatAdLoadedListener> customFormatListeners =
        new LinkedHashMap<>();
    private final Map<String, NativeCustomFormatAd.OnCustomClickListener> customClickListeners =
        new LinkedHashMap<>();

    /** The context is where a real SDK would show its ads; nothing is shown here. */
    public Builder(@NonNull Context context, @NonNull String adUnitId) {
      Objects.requireNonNull(context, "context");
      this.adUnitId = adUnitId;
    }

    @NonNull
    public Builder withAdListener(@NonNull AdListener adListener) {
      this.adListener = adListener;
      return this;
    }

    @NonNull
    public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
      this.nativeAdOptions = options;
      return this;
    }

    @NonNull
    public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
      this.nativeAdLoadedListener = listener;
      return this;
    }

    @NonNull
    public Builder forAdManagerAdView(
        @NonNull OnAdManagerAdViewLoadedListener listener, @NonNull AdSize... adSizes) {
      this.adManagerAdViewLoadedListener = listener;
      this.adManagerAdViewSizes.clear();
      this.adManagerAdViewSizes.addAll(Arrays.asList(adSizes));
      return this;
    }

    @NonNull
    public Builder forCustomFormatAd(
        @NonNull String customFormatId,
        @NonNull NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
        @Nullable NativeCustomFormatAd.OnCustomClickListener clickListener) {
      customFormatListeners.put(customFormatId, loadedListener);
      if (clickListener != null) {
        customClickListeners.put(customFormatId, clickListener);
      } else {
        customClickListeners.remove(customFormatId);
      }
      return this;
    }

    @NonNull
    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
