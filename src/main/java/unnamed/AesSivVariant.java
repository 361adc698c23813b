package unnamed;

/** How an AES-SIV key prefixes its outputs. */
public enum AesSivVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
