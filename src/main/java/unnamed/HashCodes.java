package unnamed;

/**
 * Hash codes of primitive values, matching their boxed types.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** Folds the high 32 bits onto the low 32 bits, as Long.hashCode does. */
    public static int ofLong(long value) {
        return Long.hashCode(value);
    }
}
