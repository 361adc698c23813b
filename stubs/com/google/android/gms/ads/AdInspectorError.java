/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Why the ad inspector closed with an error. */
public final class AdInspectorError extends AdError {
  public static final int ERROR_CODE_INTERNAL_ERROR = 0;
  public static final int ERROR_CODE_FAILED_TO_LOAD = 1;
  public static final int ERROR_CODE_NOT_IN_TEST_MODE = 2;
  public static final int ERROR_CODE_ALREADY_OPEN = 3;

  public AdInspectorError(int code, @NonNull String message, @NonNull String domain) {
    super(code, message, domain);
  }
}
