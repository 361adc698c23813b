package unnamed;

/**
 * Steps of field-by-field hash codes.
 */
public final class Hashes {
    private Hashes() {
    }

    /** Adds the hash of value (0 for null) to hash and multiplies by multiplier. */
    public static int mix(int hash, int multiplier, String value) {
        return StringBuilders2.mixHash(hash, multiplier, value);
    }
}
