/* Stands in for the Google User Messaging Platform (UMP) SDK of Google Mobile Ads: shows no ads and no consent form. Written from its callers. */
package com.google.android.ump;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** What a consent info update is asked with; keeps what it was given. */
public final class ConsentRequestParameters {
  @Nullable private final ConsentDebugSettings consentDebugSettings;
  private final boolean tagForUnderAgeOfConsent;
  @Nullable private final String consentSyncId;

  private ConsentRequestParameters(Builder builder) {
    this.consentDebugSettings = builder.consentDebugSettings;
    this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    this.consentSyncId = builder.consentSyncId;
  }

  @Nullable
  public ConsentDebugSettings getConsentDebugSettings() {
    return consentDebugSettings;
  }

  public boolean isTagForUnderAgeOfConsent() {
    return tagForUnderAgeOfConsent;
  }

  @Nullable
  public String getConsentSyncId() {
    return consentSyncId;
  }

  public static final class Builder {
    @Nullable private ConsentDebugSettings consentDebugSettings;
    private boolean tagForUnderAgeOfConsent;
    @Nullable private String consentSyncId;

    @NonNull
    public Builder setConsentDebugSettings(@Nullable ConsentDebugSettings settings) {
      this.consentDebugSettings = settings;
      return this;
    }

    @NonNull
    public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
      this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
      return this;
    }

    @NonNull
    public Builder setConsentSyncId(@NonNull String consentSyncId) {
      this.consentSyncId = consentSyncId;
      return this;
    }

    @NonNull
    public ConsentRequestParameters build() {
      return new ConsentRequestParameters(this);
    }
  }
}
