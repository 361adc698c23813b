package unnamed;

/** Configuration of a mediation adapter; version is the adapter's compatibility API version. */
public final class AdConfig {
    public final int version;

    public AdConfig(int version) {
        this.version = version;
    }
}
