package unnamed;

/** Holds the configuration an ad was loaded with. */
public final class AdConfigHolder {
    /** The adapter configuration the ads SDK was set up with; null until it is set. */
    public static volatile AdConfig current;

    public final Object config;

    public AdConfigHolder(Object config) {
        this.config = config;
    }
}
