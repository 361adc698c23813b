/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Why a load failed, with the response that came back, if any. */
public class LoadAdError extends AdError {
  @Nullable private final ResponseInfo responseInfo;

  public LoadAdError(
      int code, @NonNull String message, @NonNull String domain, @Nullable ResponseInfo responseInfo) {
    super(code, message, domain);
    this.responseInfo = responseInfo;
  }

  /** Null here: no ad server answered, so there is no response to describe. */
  @Nullable
  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }
}
