package unnamed;

/** Steps of the hash that data classes build field by field. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /**
     * Adds the string's hash to the running hash, then multiplies by multiplier for the next
     * field. A null string throws NullPointerException.
     */
    public static int hashWithString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
