/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Hears an ad earning money. Never called here: no ad is shown. */
public interface OnPaidEventListener {
  void onPaidEvent(@NonNull AdValue adValue);
}
