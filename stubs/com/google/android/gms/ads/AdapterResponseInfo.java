/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** One mediation adapter's part in a response. */
public final class AdapterResponseInfo {
  @NonNull private final String adapterClassName;
  @Nullable private final String adSourceName;
  @Nullable private final String adSourceId;
  @Nullable private final String adSourceInstanceName;
  @Nullable private final String adSourceInstanceId;
  private final long latencyMillis;
  @Nullable private final AdError adError;

  public AdapterResponseInfo(
      @NonNull String adapterClassName,
      @Nullable String adSourceName,
      @Nullable String adSourceId,
      @Nullable String adSourceInstanceName,
      @Nullable String adSourceInstanceId,
      long latencyMillis,
      @Nullable AdError adError) {
    this.adapterClassName = adapterClassName;
    this.adSourceName = adSourceName;
    this.adSourceId = adSourceId;
    this.adSourceInstanceName = adSourceInstanceName;
    this.adSourceInstanceId = adSourceInstanceId;
    this.latencyMillis = latencyMillis;
    this.adError = adError;
  }

  @NonNull
  public String getAdapterClassName() {
    return adapterClassName;
  }

  @Nullable
  public String getAdSourceName() {
    return adSourceName;
  }

  @Nullable
  public String getAdSourceId() {
    return adSourceId;
  }

  @Nullable
  public String getAdSourceInstanceName() {
    return adSourceInstanceName;
  }

  @Nullable
  public String getAdSourceInstanceId() {
    return adSourceInstanceId;
  }

  public long getLatencyMillis() {
    return latencyMillis;
  }

  /** Null when this adapter succeeded. */
  @Nullable
  public AdError getAdError() {
    return adError;
  }
}
