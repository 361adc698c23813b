/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

/** Preferred aspect ratio of a native ad's media, as NativeAdOptions takes it. */
public final class MediaAspectRatio {
  public static final int UNKNOWN = 0;
  public static final int ANY = 1;
  public static final int LANDSCAPE = 2;
  public static final int PORTRAIT = 3;
  public static final int SQUARE = 4;

  private MediaAspectRatio() {
    throw new AssertionError("constants only");
  }
}
