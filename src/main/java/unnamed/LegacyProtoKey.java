package unnamed;

/** A key known only by its proto form, for key types without a key class of their own. */
public final class LegacyProtoKey implements CryptoKey {
    public final BundleWrapper serialization;

    public LegacyProtoKey(BundleWrapper serialization) {
        this.serialization = serialization;
    }
}
