package unnamed;

/** Holds the configuration an ad was loaded with. */
public final class AdConfigHolder {
    public final Object config;

    public AdConfigHolder(Object config) {
        this.config = config;
    }
}
