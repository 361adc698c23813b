/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** What an ad earned: micros of a currency, with how precise the value is. */
public final class AdValue {
  private final int precisionType;
  @NonNull private final String currencyCode;
  private final long valueMicros;

  public AdValue(int precisionType, @NonNull String currencyCode, long valueMicros) {
    this.precisionType = precisionType;
    this.currencyCode = currencyCode;
    this.valueMicros = valueMicros;
  }

  public int getPrecisionType() {
    return precisionType;
  }

  @NonNull
  public String getCurrencyCode() {
    return currencyCode;
  }

  public long getValueMicros() {
    return valueMicros;
  }
}
