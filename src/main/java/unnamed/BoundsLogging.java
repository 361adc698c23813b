package unnamed;

/** The log tag the window bounds calculators write their fallbacks under. */
public final class BoundsLogging {
    public static final String TAG = "BoundsHelper";
}
