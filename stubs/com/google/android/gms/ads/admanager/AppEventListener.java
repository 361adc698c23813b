/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.admanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hears app events sent by an Ad Manager creative. Never called here: no ad is shown. */
public interface AppEventListener {
  void onAppEvent(@NonNull String name, @Nullable String data);
}
