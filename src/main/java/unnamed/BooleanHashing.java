package unnamed;

/** One step of a data class's hash over a boolean field. */
public final class BooleanHashing {
    private BooleanHashing() {
    }

    /** (hash + the flag's hash) * multiplier. */
    public static int mixBoolean(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
