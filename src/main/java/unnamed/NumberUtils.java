package unnamed;

/** Number conversions. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * The int nearest to value: values past the int range give Integer.MAX_VALUE or
     * Integer.MIN_VALUE instead of wrapping around.
     */
    public static int toInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
