package unnamed;

/**
 * How a MAC key's tags are prefixed: TINK and CRUNCHY put a key-id prefix before the tag, LEGACY
 * also appends a zero byte to the message, NO_PREFIX leaves tags bare.
 */
public enum KeyVariant {
    TINK,
    CRUNCHY,
    LEGACY,
    NO_PREFIX
}
