/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What an ad server answered to one load. This stand-in never receives one. */
public final class ResponseInfo {
  @Nullable private final String responseId;
  @Nullable private final String mediationAdapterClassName;
  @Nullable private final AdapterResponseInfo loadedAdapterResponseInfo;
  private final List<AdapterResponseInfo> adapterResponses;
  private final Bundle responseExtras;

  /**
   * Unlike the SDK, which hands out a ResponseInfo only from a loaded ad, callers can build one
   * here; the list and Bundle are copied, so later edits to them do not show here.
   */
  public ResponseInfo(
      @Nullable String responseId,
      @Nullable String mediationAdapterClassName,
      @Nullable AdapterResponseInfo loadedAdapterResponseInfo,
      @NonNull List<AdapterResponseInfo> adapterResponses,
      @NonNull Bundle responseExtras) {
    this.responseId = responseId;
    this.mediationAdapterClassName = mediationAdapterClassName;
    this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    this.adapterResponses = Collections.unmodifiableList(new ArrayList<>(adapterResponses));
    this.responseExtras = new Bundle(responseExtras);
  }

  @Nullable
  public String getResponseId() {
    return responseId;
  }

  @Nullable
  public String getMediationAdapterClassName() {
    return mediationAdapterClassName;
  }

  @Nullable
  public AdapterResponseInfo getLoadedAdapterResponseInfo() {
    return loadedAdapterResponseInfo;
  }

  @NonNull
  public List<AdapterResponseInfo> getAdapterResponses() {
    return adapterResponses;
  }

  @NonNull
  public Bundle getResponseExtras() {
    return responseExtras;
  }
}
