package unnamed;

/** Proto mapping of AES-CMAC key variants. */
public final class AesCmacParams {
    public static final Variant VARIANT = Variant.TINK;

    private AesCmacParams() {
    }

    public static OutputPrefixType variantFor(Variant variant) {
        return variant.outputPrefix();
    }
}
