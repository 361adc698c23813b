/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.ads.mediation.admob;

/**
 * The AdMob network's adapter. Callers use its class only as the key under which
 * AdManagerAdRequest.Builder.addNetworkExtrasBundle keeps the network extras.
 */
public final class AdMobAdapter {
}
