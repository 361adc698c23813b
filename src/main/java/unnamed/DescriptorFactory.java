package unnamed;

/** One step of a data class's hash over a float field. */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    /** (hash + the float's hash) * multiplier. */
    public static int mixFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
