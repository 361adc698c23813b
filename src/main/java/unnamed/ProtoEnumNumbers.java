package unnamed;

/**
 * Numbers of a stream configuration's enums. An enum value is held as its position plus one, so 0
 * is no value; the value after the known ones is UNRECOGNIZED, which has no number. Format has six
 * known values (numbers 0 to 5), mode four (numbers 0 to 3).
 */
public final class ProtoEnumNumbers {
    private static final int FORMAT_COUNT = 6;
    private static final int MODE_COUNT = 4;

    private ProtoEnumNumbers() {
    }

    private static int numberOf(int value, int count) {
        if (value < 1 || value > count) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value - 1;
    }

    /** The wire number of format value. */
    public static int formatValue(int value) {
        return numberOf(value, FORMAT_COUNT);
    }

    /** The wire number of mode value. */
    public static int modeValue(int value) {
        return numberOf(value, MODE_COUNT);
    }

    /** The format value of a wire number, or 0 when the number is not a known format. */
    public static int formatFromValue(int number) {
        return number >= 0 && number < FORMAT_COUNT ? number + 1 : 0;
    }
}
