package unnamed;

/**
 * The parameters of an HMAC key: the key size in bytes and the variant, which decides the output
 * prefix. Every variant but NO_PREFIX needs a key id.
 */
public final class HmacSettings {
    public final int keySize;
    public final TagVariant variant;

    public HmacSettings(int keySize, TagVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return this.variant != TagVariant.NO_PREFIX;
    }
}
