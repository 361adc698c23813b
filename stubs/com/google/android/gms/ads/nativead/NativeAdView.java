/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a native ad's asset views and the ad bound to them. It adds no content of its own and,
 * as no ad ever loads, nothing is bound in practice.
 */
public final class NativeAdView extends FrameLayout {
  @Nullable private View advertiserView;
  @Nullable private View bodyView;
  @Nullable private View callToActionView;
  @Nullable private View headlineView;
  @Nullable private View priceView;
  @Nullable private View storeView;
  @Nullable private View starRatingView;
  @Nullable private View iconView;
  @Nullable private View imageView;
  @Nullable private MediaView mediaView;
  @Nullable private NativeAd nativeAd;

  public NativeAdView(@NonNull Context context) {
    super(context);
  }

  @Nullable
  public View getAdvertiserView() {
    return advertiserView;
  }

  public void setAdvertiserView(@Nullable View view) {
    advertiserView = view;
  }

  @Nullable
  public View getBodyView() {
    return bodyView;
  }

  public void setBodyView(@Nullable View view) {
    bodyView = view;
  }

  @Nullable
  public View getCallToActionView() {
    return callToActionView;
  }

  public void setCallToActionView(@Nullable View view) {
    callToActionView = view;
  }

  @Nullable
  public View getHeadlineView() {
    return headlineView;
  }

  public void setHeadlineView(@Nullable View view) {
    headlineView = view;
  }

  @Nullable
  public View getPriceView() {
    return priceView;
  }

  public void setPriceView(@Nullable View view) {
    priceView = view;
  }

  @Nullable
  public View getStoreView() {
    return storeView;
  }

  public void setStoreView(@Nullable View view) {
    storeView = view;
  }

  @Nullable
  public View getStarRatingView() {
    return starRatingView;
  }

  public void setStarRatingView(@Nullable View view) {
    starRatingView = view;
  }

  @Nullable
  public View getIconView() {
    return iconView;
  }

  public void setIconView(@Nullable View view) {
    iconView = view;
  }

  @Nullable
  public View getImageView() {
    return imageView;
  }

  public void setImageView(@Nullable View view) {
    imageView = view;
  }

  @Nullable
  public MediaView getMediaView() {
    return mediaView;
  }

  public void setMediaView(@Nullable MediaView view) {
    mediaView = view;
  }

  @Nullable
  public NativeAd getNativeAd() {
    return nativeAd;
  }

  public void setNativeAd(@NonNull NativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }

  /** Lets go of the ad and the asset views. */
  public void destroy() {
    nativeAd = null;
    advertiserView = null;
    bodyView = null;
    callToActionView = null;
    headlineView = null;
    priceView = null;
    storeView = null;
    starRatingView = null;
    iconView = null;
    imageView = null;
    mediaView = null;
  }
}
