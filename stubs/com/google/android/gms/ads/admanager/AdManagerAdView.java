/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import java.util.Arrays;

/** An Ad Manager banner view; it stays empty (see BaseAdView). */
public final class AdManagerAdView extends BaseAdView {
  private static final String TAG = "AdManagerAdView";

  @Nullable private AppEventListener appEventListener;
  @NonNull private AdSize[] adSizes = new AdSize[0];
  private boolean manualImpressionsEnabled;

  public AdManagerAdView(@NonNull Context context) {
    super(context);
  }

  public void setAppEventListener(@Nullable AppEventListener appEventListener) {
    this.appEventListener = appEventListener;
  }

  @Nullable
  public AppEventListener getAppEventListener() {
    return appEventListener;
  }

  /** Keeps the sizes; the first becomes the view's ad size. */
  public void setAdSizes(@NonNull AdSize... adSizes) {
    this.adSizes = Arrays.copyOf(adSizes, adSizes.length);
    if (adSizes.length > 0) {
      setAdSize(adSizes[0]);
    }
  }

  @NonNull
  public AdSize[] getAdSizes() {
    return Arrays.copyOf(adSizes, adSizes.length);
  }

  public void setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
    this.manualImpressionsEnabled = manualImpressionsEnabled;
  }

  public boolean getManualImpressionsEnabled() {
    return manualImpressionsEnabled;
  }

  /** No ad is ever shown, so there is no impression to record; the call is only logged. */
  public void recordManualImpression() {
    Log.d(TAG, "recordManualImpression: no ad loaded (manual impressions "
        + (manualImpressionsEnabled ? "enabled" : "disabled") + ")");
  }

  @Override
  public void destroy() {
    appEventListener = null;
    super.destroy();
  }
}
