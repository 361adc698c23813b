package unnamed;

/**
 * Argument requirements.
 */
public final class Requirements {
    private Requirements() {
    }

    /** Throws IllegalArgumentException("Failed requirement.") when condition is false. */
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
