package unnamed;

/** A loaded interstitial from a mediation adapter; immersive says whether it shows full screen. */
public final class InterstitialAdapter {
    public final MediationAdapter mediationAdapter;
    public boolean immersive;

    public InterstitialAdapter(MediationAdapter mediationAdapter) {
        this.mediationAdapter = mediationAdapter;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }
}
