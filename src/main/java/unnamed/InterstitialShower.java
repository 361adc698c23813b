package unnamed;

import android.content.Context;

/** Shows a loaded interstitial ad full screen. */
public interface InterstitialShower {
    void showInterstitial(boolean immersive, Context context, ShowListener listener) throws AdShowException;
}
