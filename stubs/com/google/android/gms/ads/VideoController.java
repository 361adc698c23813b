/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/** Controls a native ad's video and keeps the callbacks that hear it play. */
public final class VideoController {
  @Nullable private VideoLifecycleCallbacks videoLifecycleCallbacks;

  @Nullable
  public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
    return videoLifecycleCallbacks;
  }

  public void setVideoLifecycleCallbacks(@Nullable VideoLifecycleCallbacks callbacks) {
    this.videoLifecycleCallbacks = callbacks;
  }

  /** Hears a video play, pause, end and change its sound. Never called here: no video plays. */
  public abstract static class VideoLifecycleCallbacks {
    public abstract void onVideoPlay();

    public abstract void onVideoPause();

    public abstract void onVideoEnd();

    public abstract void onVideoMute(boolean isMuted);
  }
}
