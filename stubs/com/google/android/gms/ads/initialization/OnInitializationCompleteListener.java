/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

/** Hears MobileAds.initialize finish. */
public interface OnInitializationCompleteListener {
  void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
