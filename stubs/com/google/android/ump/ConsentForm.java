/* Stands in for the Google User Messaging Platform (UMP) SDK of Google Mobile Ads: shows no ads and no consent form. Written from its callers. */
package com.google.android.ump;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A consent form. None is ever available here: consent is not required. */
public interface ConsentForm {
  void show(@NonNull Activity activity, @NonNull OnConsentFormDismissedListener listener);

  /** Hears a form close; the error is null when it closed normally or was not needed. */
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(@Nullable FormError formError);
  }
}
