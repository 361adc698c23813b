package unnamed;

/** The overlay an ad opens over the activity, as {@link OfflineUtilsParams} carries it. */
public interface OverlayAdView {
    /** Read by classes that need this type loaded before they run. */
    int initMarker = 0;
}
