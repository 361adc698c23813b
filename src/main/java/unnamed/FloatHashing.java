package unnamed;

/** A step of a data class's hash for a float field. */
public final class FloatHashing {
    private FloatHashing() {
    }

    /** (hash + the float's hash) * multiplier. */
    public static int hashFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
