package unnamed;

/** ChaCha20-Poly1305 parameters: only the prefix variant (the key size is fixed). */
public final class ChaChaParameters implements KeyParameters {
    public final Variant variant;

    public ChaChaParameters(Variant variant) {
        this.variant = variant;
    }
}
