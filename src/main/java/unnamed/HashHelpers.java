package unnamed;

/** Steps of the hash that data classes build field by field. */
public final class HashHelpers {
    private HashHelpers() {
    }

    /** Adds the flag's hash to the running hash, then multiplies by multiplier for the next field. */
    public static int hashWithBoolean(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
