/* Stands in for the Google User Messaging Platform (UMP) SDK of Google Mobile Ads: shows no ads and no consent form. Written from its callers. */
package com.google.android.ump;

import androidx.annotation.NonNull;

/** Why a consent form could not be loaded or shown. */
public final class FormError {
  @NonNull private final String message;

  public FormError(@NonNull String message) {
    this.message = message;
  }

  @NonNull
  public String getMessage() {
    return message;
  }
}
