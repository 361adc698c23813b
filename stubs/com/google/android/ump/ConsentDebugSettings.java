/* Stands in for the Google User Messaging Platform (UMP) SDK of Google Mobile Ads: shows no ads and no consent form. Written from its callers. */
package com.google.android.ump;

import android.content.Context;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Debug settings for consent requests; keeps what it was given. */
public final class ConsentDebugSettings {
  private final List<String> testDeviceHashedIds;
  private final int debugGeography;

  private ConsentDebugSettings(Builder builder) {
    this.testDeviceHashedIds = Collections.unmodifiableList(new ArrayList<>(builder.testDeviceHashedIds));
    this.debugGeography = builder.debugGeography;
  }

  @NonNull
  public List<String> getTestDeviceHashedIds() {
    return testDeviceHashedIds;
  }

  /** The geography given, 0 when none was. */
  public int getDebugGeography() {
    return debugGeography;
  }

  public static final class Builder {
    private final List<String> testDeviceHashedIds = new ArrayList<>();
    private int debugGeography;

    /** The context is where a real SDK would read the device; nothing is read here. */
    public Builder(@NonNull Context context) {
      Objects.requireNonNull(context, "context");
    }

    @NonNull
    public Builder addTestDeviceHashedId(@NonNull String hashedDeviceId) {
      testDeviceHashedIds.add(hashedDeviceId);
      return this;
    }

    @NonNull
    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    @NonNull
    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(this);
    }
  }
}
