/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Settings for every ad request; keeps what it was given and returns it from its getters. */
public final class RequestConfiguration {
  public static final String MAX_AD_CONTENT_RATING_G = "G";
  public static final String MAX_AD_CONTENT_RATING_PG = "PG";
  public static final String MAX_AD_CONTENT_RATING_T = "T";
  public static final String MAX_AD_CONTENT_RATING_MA = "MA";

  private final List<String> testDeviceIds;
  @Nullable private final String maxAdContentRating;
  @NonNull private final AgeRestrictedTreatment ageRestrictedTreatment;

  private RequestConfiguration(Builder builder) {
    this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(builder.testDeviceIds));
    this.maxAdContentRating = builder.maxAdContentRating;
    this.ageRestrictedTreatment = builder.ageRestrictedTreatment;
  }

  @NonNull
  public List<String> getTestDeviceIds() {
    return testDeviceIds;
  }

  /** One of the MAX_AD_CONTENT_RATING_ values, or null when none was set. */
  @Nullable
  public String getMaxAdContentRating() {
    return maxAdContentRating;
  }

  @NonNull
  public AgeRestrictedTreatment getAgeRestrictedTreatment() {
    return ageRestrictedTreatment;
  }

  public static final class Builder {
    private final List<String> testDeviceIds = new ArrayList<>();
    @Nullable private String maxAdContentRating;
    @NonNull private AgeRestrictedTreatment ageRestrictedTreatment = AgeRestrictedTreatment.UNSPECIFIED;

    @NonNull
    public Builder setTestDeviceIds(@Nullable List<String> testDeviceIds) {
      this.testDeviceIds.clear();
      if (testDeviceIds != null) {
        this.testDeviceIds.addAll(testDeviceIds);
      }
      return this;
    }

    @NonNull
    public Builder setMaxAdContentRating(@Nullable String maxAdContentRating) {
      this.maxAdContentRating = maxAdContentRating;
      return this;
    }

    @NonNull
    public Builder setAgeRestrictedTreatment(@NonNull AgeRestrictedTreatment ageRestrictedTreatment) {
      this.ageRestrictedTreatment = ageRestrictedTreatment;
      return this;
    }

    @NonNull
    public RequestConfiguration build() {
      return new RequestConfiguration(this);
    }
  }
}
