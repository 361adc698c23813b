/* Stands in for the Google User Messaging Platform (UMP) SDK of Google Mobile Ads: shows no ads and no consent form. Written from its callers. */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The user's consent state. Consent is not required and no consent or privacy options form is
 * available; an info update keeps its parameters and reports success, reset forgets them.
 */
public final class ConsentInformation {
  @Nullable private ConsentRequestParameters lastRequestParameters;

  /** Created only by UserMessagingPlatform, one per process, with no update made yet. */
  ConsentInformation() {
    this.lastRequestParameters = null;
  }

  /** NOT_REQUIRED: nothing in this build asks for consent. */
  public int getConsentStatus() {
    return ConsentStatus.NOT_REQUIRED;
  }

  /** True when consent is not required or has been obtained. */
  public boolean canRequestAds() {
    int status = getConsentStatus();
    return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
  }

  /** NOT_REQUIRED: there is no privacy options form. */
  @NonNull
  public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
    return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
  }

  /** False: no consent form is available. */
  public boolean isConsentFormAvailable() {
    return false;
  }

  /** The parameters of the last info update since the last reset, or null. */
  @Nullable
  public synchronized ConsentRequestParameters getLastRequestParameters() {
    return lastRequestParameters;
  }

  /** Keeps the parameters and reports on the main thread that the update succeeded. */
  public void requestConsentInfoUpdate(
      @NonNull Activity activity,
      @NonNull ConsentRequestParameters parameters,
      @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
      @NonNull OnConsentInfoUpdateFailureListener onFailure) {
    synchronized (this) {
      lastRequestParameters = parameters;
    }
    new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
  }

  /** Forgets the last info update's parameters. */
  public synchronized void reset() {
    lastRequestParameters = null;
  }

  /** The values of getConsentStatus. */
  public static final class ConsentStatus {
    public static final int UNKNOWN = 0;
    public static final int REQUIRED = 1;
    public static final int NOT_REQUIRED = 2;
    public static final int OBTAINED = 3;

    private ConsentStatus() {
      throw new AssertionError("constants only");
    }
  }

  public enum PrivacyOptionsRequirementStatus {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
  }

  /** Hears an info update succeed. */
  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  /** Hears an info update fail. Never called here: the update always succeeds. */
  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(@NonNull FormError formError);
  }
}
