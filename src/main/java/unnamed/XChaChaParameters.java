package unnamed;

/** XChaCha20-Poly1305 parameters: only the prefix variant (the key size is fixed). */
public final class XChaChaParameters implements KeyParameters {
    public final Variant variant;

    public XChaChaParameters(Variant variant) {
        this.variant = variant;
    }
}
