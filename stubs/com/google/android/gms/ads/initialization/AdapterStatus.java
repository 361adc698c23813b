/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

/** One adapter's state after initialization. */
public final class AdapterStatus {
  @NonNull private final State initializationState;
  @NonNull private final String description;

  public AdapterStatus(@NonNull State initializationState, @NonNull String description) {
    this.initializationState = initializationState;
    this.description = description;
  }

  @NonNull
  public State getInitializationState() {
    return initializationState;
  }

  @NonNull
  public String getDescription() {
    return description;
  }

  public enum State {
    NOT_READY,
    READY
  }
}
