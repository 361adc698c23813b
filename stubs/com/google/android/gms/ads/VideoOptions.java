/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** How native ad videos start; keeps what it was given. */
public final class VideoOptions {
  private final boolean startMuted;

  private VideoOptions(Builder builder) {
    this.startMuted = builder.startMuted;
  }

  public boolean getStartMuted() {
    return startMuted;
  }

  public static final class Builder {
    private boolean startMuted = true;

    @NonNull
    public Builder setStartMuted(boolean startMuted) {
      this.startMuted = startMuted;
      return this;
    }

    @NonNull
    public VideoOptions build() {
      return new VideoOptions(this);
    }
  }
}
