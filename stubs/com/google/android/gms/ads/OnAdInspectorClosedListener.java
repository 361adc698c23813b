/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/** Hears the ad inspector close; the error is null when it closed normally. */
public interface OnAdInspectorClosedListener {
  void onAdInspectorClosed(@Nullable AdInspectorError error);
}
