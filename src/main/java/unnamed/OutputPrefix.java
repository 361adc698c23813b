package unnamed;

/**
 * What a key puts in front of its outputs: DEFAULT is 0x01 and the key id, LEGACY and CRUNCHY
 * are 0x00 and the key id, RAW is nothing.
 */
public enum OutputPrefix {
    DEFAULT,
    LEGACY,
    CRUNCHY,
    RAW
}
