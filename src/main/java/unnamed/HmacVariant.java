package unnamed;

/**
 * The output-prefix variant of an HMAC key's parameters: TINK and CRUNCHY prefix tags with the key
 * id, LEGACY also appends a zero byte to the message, NO_PREFIX leaves tags bare.
 */
public enum HmacVariant {
    TINK,
    CRUNCHY,
    LEGACY,
    NO_PREFIX
}
