/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;

/** Where a native ad's image or video goes. It keeps what it is given and draws nothing. */
public class MediaView extends FrameLayout {
  @Nullable private MediaContent mediaContent;
  @Nullable private ImageView.ScaleType imageScaleType;

  public MediaView(@NonNull Context context) {
    super(context);
  }

  @Nullable
  public MediaContent getMediaContent() {
    return mediaContent;
  }

  public void setMediaContent(@Nullable MediaContent mediaContent) {
    this.mediaContent = mediaContent;
  }

  @Nullable
  public ImageView.ScaleType getImageScaleType() {
    return imageScaleType;
  }

  public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
    this.imageScaleType = scaleType;
  }
}
