/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;
import java.util.List;

/** A custom-format native ad. Nothing creates one here: every AdLoader load ends with no ad. */
public abstract class NativeCustomFormatAd {
  @Nullable
  public abstract List<String> getAvailableAssetNames();

  @Nullable
  public abstract CharSequence getText(@NonNull String assetName);

  @Nullable
  public abstract NativeAd.Image getImage(@NonNull String assetName);

  @Nullable
  public abstract String getCustomFormatId();

  @Nullable
  public abstract MediaContent getMediaContent();

  public abstract void performClick(@NonNull String assetName);

  public abstract void recordImpression();

  public abstract void destroy();

  /** Hears an AdLoader deliver a custom-format ad. Never called here: no ad loads. */
  public interface OnCustomFormatAdLoadedListener {
    void onCustomFormatAdLoaded(@NonNull NativeCustomFormatAd ad);
  }

  /** Hears a click on a custom-format ad's asset when the app handles clicks. */
  public interface OnCustomClickListener {
    void onCustomClick(@NonNull NativeCustomFormatAd ad, @NonNull String assetName);
  }
}
