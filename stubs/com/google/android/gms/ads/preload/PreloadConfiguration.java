/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.preload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;

/** What a preloader loads: ad unit, request and buffer size; keeps what it was given. */
public final class PreloadConfiguration {
  @NonNull private final String adUnitId;
  @Nullable private final AdRequest adRequest;
  private final int bufferSize;

  private PreloadConfiguration(Builder builder) {
    this.adUnitId = builder.adUnitId;
    this.adRequest = builder.adRequest;
    this.bufferSize = builder.bufferSize;
  }

  @NonNull
  public String getAdUnitId() {
    return adUnitId;
  }

  @Nullable
  public AdRequest getAdRequest() {
    return adRequest;
  }

  /** 0 when no size was set. */
  public int getBufferSize() {
    return bufferSize;
  }

  public static final class Builder {
    @NonNull private final String adUnitId;
    @Nullable private AdRequest adRequest;
    private int bufferSize;

    public Builder(@NonNull String adUnitId) {
      this.adUnitId = adUnitId;
    }

    @NonNull
    public Builder setAdRequest(@NonNull AdRequest adRequest) {
      this.adRequest = adRequest;
      return this;
    }

    @NonNull
    public Builder setBufferSize(int bufferSize) {
      this.bufferSize = bufferSize;
      return this;
    }

    @NonNull
    public PreloadConfiguration build() {
      return new PreloadConfiguration(this);
    }
  }
}
