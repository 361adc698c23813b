/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** What a rewarded ad passes to the server-side reward callback; keeps what it was given. */
public final class ServerSideVerificationOptions {
  @Nullable private final String userId;
  @Nullable private final String customData;

  private ServerSideVerificationOptions(Builder builder) {
    this.userId = builder.userId;
    this.customData = builder.customData;
  }

  @Nullable
  public String getUserId() {
    return userId;
  }

  @Nullable
  public String getCustomData() {
    return customData;
  }

  public static final class Builder {
    @Nullable private String userId;
    @Nullable private String customData;

    @NonNull
    public Builder setUserId(@NonNull String userId) {
      this.userId = userId;
      return this;
    }

    @NonNull
    public Builder setCustomData(@NonNull String customData) {
      this.customData = customData;
      return this;
    }

    @NonNull
    public ServerSideVerificationOptions build() {
      return new ServerSideVerificationOptions(this);
    }
  }
}
