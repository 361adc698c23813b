/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

/** The full-screen formats a preloader can hold. */
public enum AdFormat {
  APP_OPEN_AD,
  INTERSTITIAL,
  REWARDED
}
