/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

/** How ad requests treat the user's age. */
public enum AgeRestrictedTreatment {
  UNSPECIFIED,
  CHILD,
  TEEN
}
