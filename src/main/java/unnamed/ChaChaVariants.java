/*
 * Turns a variant into its proto output prefix type; VARIANT is fixed at TINK.
 */
package unnamed;

/** Proto mapping of ChaCha20-Poly1305 variants. */
public final class ChaChaVariants {
    public static final Variant VARIANT = Variant.TINK;

    private ChaChaVariants() {
    }

    public static OutputPrefixType encode(Variant variant) {
        return variant.outputPrefix();
    }
}
