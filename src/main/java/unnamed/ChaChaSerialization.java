package unnamed;

/** Proto mapping of ChaCha20-Poly1305 keys. */
public final class ChaChaSerialization {
    public static final ParserRegistration REGISTRATION =
            new ParserRegistration("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");

    private ChaChaSerialization() {
    }

    /** The output prefix type that carries variant. */
    public static OutputPrefixType toOutputPrefix(Variant variant) {
        return variant.outputPrefix();
    }
}
