/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/** A native ad's image or video. Nothing here creates one: no ad is loaded. */
public abstract class MediaContent {
  public abstract float getAspectRatio();

  public abstract boolean hasVideoContent();

  /** Video length in seconds; 0 without video. */
  public abstract float getDuration();

  @Nullable
  public abstract VideoController getVideoController();
}
