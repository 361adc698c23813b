package unnamed;

/** How ciphertexts and signatures of a key are prefixed. */
public enum OutputPrefixType {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
