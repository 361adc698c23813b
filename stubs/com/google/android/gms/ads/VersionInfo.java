/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** A version as major.minor.micro. */
public final class VersionInfo {
  private final int major;
  private final int minor;
  private final int micro;

  public VersionInfo(int major, int minor, int micro) {
    this.major = major;
    this.minor = minor;
    this.micro = micro;
  }

  @NonNull
  @Override
  public String toString() {
    return major + "." + minor + "." + micro;
  }
}
