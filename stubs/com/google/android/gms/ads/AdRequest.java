/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What an ad load asks for. Built by AdManagerAdRequest.Builder; keeps what it was given and
 * returns it from its getters.
 */
public class AdRequest {
  public static final int ERROR_CODE_INTERNAL_ERROR = 0;
  public static final int ERROR_CODE_INVALID_REQUEST = 1;
  public static final int ERROR_CODE_NETWORK_ERROR = 2;
  /** The request succeeded but no ad was available: every load of this stand-in ends so. */
  public static final int ERROR_CODE_NO_FILL = 3;
  public static final int ERROR_CODE_APP_ID_MISSING = 4;
  public static final int ERROR_CODE_MEDIATION_NO_FILL = 5;
  public static final int ERROR_CODE_INVALID_AD_STRING = 6;
  public static final int ERROR_CODE_REQUEST_ID_MISMATCH = 7;

  /** Test device id that stands for any emulator. */
  public static final String DEVICE_ID_EMULATOR = "EMULATOR";

  private final Map<Class<?>, Bundle> networkExtras;
  private final Set<String> keywords;
  @Nullable private final String contentUrl;
  private final List<String> neighboringContentUrls;
  @Nullable private final String requestAgent;

  protected AdRequest(
      @NonNull Map<Class<?>, Bundle> networkExtras,
      @NonNull Set<String> keywords,
      @Nullable String contentUrl,
      @NonNull List<String> neighboringContentUrls,
      @Nullable String requestAgent) {
    this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(networkExtras));
    this.keywords = Collections.unmodifiableSet(new LinkedHashSet<>(keywords));
    this.contentUrl = contentUrl;
    this.neighboringContentUrls = Collections.unmodifiableList(neighboringContentUrls);
    this.requestAgent = requestAgent;
  }

  /** The extras given for the adapter class, or null when none were given. */
  @Nullable
  public Bundle getNetworkExtrasBundle(@NonNull Class<?> adapterClass) {
    return networkExtras.get(adapterClass);
  }

  @NonNull
  public Set<String> getKeywords() {
    return keywords;
  }

  @Nullable
  public String getContentUrl() {
    return contentUrl;
  }

  @NonNull
  public List<String> getNeighboringContentUrls() {
    return neighboringContentUrls;
  }

  @Nullable
  public String getRequestAgent() {
    return requestAgent;
  }
}
