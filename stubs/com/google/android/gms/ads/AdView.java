/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

/** An AdMob banner view; it stays empty (see BaseAdView). */
public final class AdView extends BaseAdView {
  public AdView(@NonNull Context context) {
    super(context);
  }
}
