package unnamed;

/** One step of a data class's hash over a string field. */
public final class StringHashing {
    private StringHashing() {
    }

    /** (hash + the string's hash) * multiplier. */
    public static int mix(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
