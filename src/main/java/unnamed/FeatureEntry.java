package unnamed;

/** The state of one feature: whether it is on. */
public final class FeatureEntry {
    public final boolean enabled;

    public FeatureEntry(boolean enabled) {
        this.enabled = enabled;
    }
}
