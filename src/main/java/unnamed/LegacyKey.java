package unnamed;

/** A key known only by its proto form, whose primitive comes from the key manager of its type URL. */
public final class LegacyKey implements KeyData {
    public final BundleWrapper serialization;

    public LegacyKey(BundleWrapper serialization) {
        this.serialization = serialization;
    }
}
