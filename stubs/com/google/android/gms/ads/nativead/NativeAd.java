/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.nativead;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import java.util.List;

/** A native ad's assets. Nothing creates one here: every AdLoader load ends with no ad. */
public abstract class NativeAd {
  @Nullable
  public abstract ResponseInfo getResponseInfo();

  @Nullable
  public abstract String getAdvertiser();

  @Nullable
  public abstract String getBody();

  @Nullable
  public abstract String getCallToAction();

  @Nullable
  public abstract String getHeadline();

  @Nullable
  public abstract String getPrice();

  @Nullable
  public abstract String getStore();

  @Nullable
  public abstract Double getStarRating();

  @Nullable
  public abstract Image getIcon();

  @NonNull
  public abstract List<Image> getImages();

  @Nullable
  public abstract MediaContent getMediaContent();

  public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

  public abstract void destroy();

  /** An image asset: where it is and its scale. */
  public abstract static class Image {
    @Nullable
    public abstract Uri getUri();

    public abstract double getScale();
  }

  /** Hears an AdLoader deliver a native ad. Never called here: no ad loads. */
  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(@NonNull NativeAd nativeAd);
  }
}
