/* Stands in for the Google User Messaging Platform (UMP) SDK of Google Mobile Ads: shows no ads and no consent form. Written from its callers. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

/**
 * Entry point for consent. Consent is never required here, so no form can be loaded, the privacy
 * options form is not available, and "show if required" has nothing to show.
 */
public final class UserMessagingPlatform {
  private static ConsentInformation consentInformation;

  /** The process's one consent state. */
  @NonNull
  public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
    if (consentInformation == null) {
      consentInformation = new ConsentInformation();
    }
    return consentInformation;
  }

  /** Reports on the main thread that no consent form is available. */
  public static void loadConsentForm(
      @NonNull Context context,
      @NonNull OnConsentFormLoadSuccessListener onSuccess,
      @NonNull OnConsentFormLoadFailureListener onFailure) {
    FormError error = new FormError("No consent form is available: consent is not required.");
    new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(error));
  }

  /** Reports on the main thread that no privacy options form is available. */
  public static void showPrivacyOptionsForm(
      @NonNull Activity activity, @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
    FormError error =
        new FormError("No privacy options form is available: privacy options are not required.");
    new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
  }

  /** Consent is not required, so nothing is shown: reports on the main thread with no error. */
  public static void loadAndShowConsentFormIfRequired(
      @NonNull Activity activity, @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
  }

  /** Hears a consent form load. Never called here: no form is available. */
  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(@NonNull ConsentForm consentForm);
  }

  /** Hears a consent form fail to load. */
  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(@NonNull FormError formError);
  }
}
