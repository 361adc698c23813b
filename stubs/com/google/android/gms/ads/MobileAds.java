/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

/**
 * The SDK's entry point. Initialization completes with its one adapter not ready, the request
 * configuration and app volume are kept as given, and there is no inspector or debug menu.
 */
public final class MobileAds {
  private static final String TAG = "MobileAds";
  private static final String DOMAIN = "com.google.android.gms.ads";

  private static RequestConfiguration requestConfiguration =
      new RequestConfiguration.Builder().build();
  private static float appVolume = 1f;
  private static boolean appMuted;

  /** 0.0.0: no version of the SDK is present. */
  @NonNull
  public static VersionInfo getVersion() {
    return new VersionInfo(0, 0, 0);
  }

  /** Reports on the main thread that the SDK's adapter is not ready: no ads can be served. */
  public static void initialize(
      @NonNull Context context, @NonNull OnInitializationCompleteListener listener) {
    AdapterStatus status =
        new AdapterStatus(
            AdapterStatus.State.NOT_READY,
            "No ads SDK is present in this build; no ad will be served.");
    InitializationStatus initializationStatus =
        new InitializationStatus(Collections.singletonMap(MobileAds.class.getName(), status));
    new Handler(Looper.getMainLooper())
        .post(() -> listener.onInitializationComplete(initializationStatus));
  }

  public static synchronized void setRequestConfiguration(
      @NonNull RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }

  @NonNull
  public static synchronized RequestConfiguration getRequestConfiguration() {
    return requestConfiguration;
  }

  /** Reports on the main thread that the inspector could not open. */
  public static void openAdInspector(
      @NonNull Context context, @NonNull OnAdInspectorClosedListener listener) {
    AdInspectorError error =
        new AdInspectorError(
            AdInspectorError.ERROR_CODE_FAILED_TO_LOAD,
            "The ad inspector is not available: no ads SDK is present in this build.",
            DOMAIN);
    new Handler(Looper.getMainLooper()).post(() -> listener.onAdInspectorClosed(error));
  }

  public static void openDebugMenu(@NonNull Context context, @NonNull String adUnitId) {
    Log.i(TAG, "No debug menu for " + adUnitId + ": no ads SDK is present in this build.");
  }

  public static synchronized void setAppVolume(float volume) {
    appVolume = volume;
  }

  public static synchronized float getAppVolume() {
    return appVolume;
  }

  public static synchronized void setAppMuted(boolean muted) {
    appMuted = muted;
  }

  public static synchronized boolean isAppMuted() {
    return appMuted;
  }

  /** Nothing is served into web views here; the call is only logged. */
  public static void registerWebView(@NonNull WebView webView) {
    Log.i(TAG, "WebView not registered: no ads SDK is present in this build.");
  }
}
