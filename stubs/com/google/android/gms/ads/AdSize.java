/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import androidx.annotation.NonNull;

/** A banner's size in density-independent pixels. */
public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);
  public static final AdSize LARGE_BANNER = new AdSize(320, 100);
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
  public static final AdSize FULL_BANNER = new AdSize(468, 60);
  public static final AdSize LEADERBOARD = new AdSize(728, 90);
  public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);
  /** Sized by its content: it has no fixed width or height, so both read 0. */
  public static final AdSize FLUID = new AdSize(0, 0, true);

  private final int width;
  private final int height;
  private final boolean fluid;

  public AdSize(int width, int height) {
    this(width, height, false);
  }

  private AdSize(int width, int height, boolean fluid) {
    this.width = width;
    this.height = height;
    this.fluid = fluid;
  }

  /** An inline adaptive banner as wide as asked and at most maxHeight tall. */
  @NonNull
  public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
    return new AdSize(width, maxHeight);
  }

  /** An inline adaptive banner as wide as asked and at most as tall as the screen. */
  @NonNull
  public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(
      @NonNull Context context, int width) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new AdSize(width, Math.round(metrics.heightPixels / metrics.density));
  }

  /**
   * An anchored adaptive banner as wide as asked, keeping BANNER's proportions (never lower than
   * BANNER, never taller than the screen).
   */
  @NonNull
  public static AdSize getLargeAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int screenHeight = Math.round(metrics.heightPixels / metrics.density);
    int height = Math.max(BANNER.height, Math.round(width * (float) BANNER.height / BANNER.width));
    return new AdSize(width, Math.min(height, Math.max(screenHeight, BANNER.height)));
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getWidthInPixels(@NonNull Context context) {
    return Math.round(width * context.getResources().getDisplayMetrics().density);
  }

  public int getHeightInPixels(@NonNull Context context) {
    return Math.round(height * context.getResources().getDisplayMetrics().density);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AdSize)) {
      return false;
    }
    AdSize size = (AdSize) other;
    return width == size.width && height == size.height && fluid == size.fluid;
  }

  @Override
  public int hashCode() {
    return (width * 31 + height) * 2 + (fluid ? 1 : 0);
  }

  @NonNull
  @Override
  public String toString() {
    return fluid ? "FLUID" : width + "x" + height;
  }
}
