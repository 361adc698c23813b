/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaAspectRatio;
import com.google.android.gms.ads.VideoOptions;

/** How native ads are requested; keeps what it was given. */
public final class NativeAdOptions {
  public static final int ADCHOICES_TOP_LEFT = 0;
  public static final int ADCHOICES_TOP_RIGHT = 1;
  public static final int ADCHOICES_BOTTOM_RIGHT = 2;
  public static final int ADCHOICES_BOTTOM_LEFT = 3;

  private final int mediaAspectRatio;
  private final int adChoicesPlacement;
  @Nullable private final VideoOptions videoOptions;

  private NativeAdOptions(Builder builder) {
    this.mediaAspectRatio = builder.mediaAspectRatio;
    this.adChoicesPlacement = builder.adChoicesPlacement;
    this.videoOptions = builder.videoOptions;
  }

  /** One of MediaAspectRatio's values. */
  public int getMediaAspectRatio() {
    return mediaAspectRatio;
  }

  /** One of the ADCHOICES_ values. */
  public int getAdChoicesPlacement() {
    return adChoicesPlacement;
  }

  @Nullable
  public VideoOptions getVideoOptions() {
    return videoOptions;
  }

  public static final class Builder {
    private int mediaAspectRatio = MediaAspectRatio.ANY;
    private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
    @Nullable private VideoOptions videoOptions;

    @NonNull
    public Builder setMediaAspectRatio(int mediaAspectRatio) {
      this.mediaAspectRatio = mediaAspectRatio;
      return this;
    }

    @NonNull
    public Builder setAdChoicesPlacement(int adChoicesPlacement) {
      this.adChoicesPlacement = adChoicesPlacement;
      return this;
    }

    @NonNull
    public Builder setVideoOptions(@NonNull VideoOptions videoOptions) {
      this.videoOptions = videoOptions;
      return this;
    }

    @NonNull
    public NativeAdOptions build() {
      return new NativeAdOptions(this);
    }
  }
}
