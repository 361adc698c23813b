package unnamed;

/**
 * Checks on lengths compared against sizes.
 */
public final class Lengths {
    private Lengths() {
    }

    /** Throws IllegalArgumentException when length is larger than size. */
    public static void checkLength(int length, int size) {
        if (length > size) {
            throw new IllegalArgumentException("Length too large: " + length + size);
        }
    }
}
