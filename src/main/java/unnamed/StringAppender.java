package unnamed;

/** Helpers for texts built from numbers and separators. */
public final class StringAppender {
    private StringAppender() {
    }

    /** The sum of the parts' lengths: the capacity a builder needs to hold them all. */
    public static int total(int first, int second, int third, int fourth, int fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Appends first, firstSeparator, second and secondSeparator, in this order. */
    public static void appendJoined(int first, int second, String firstSeparator, String secondSeparator, StringBuilder builder) {
        builder.append(first);
        builder.append(firstSeparator);
        builder.append(second);
        builder.append(secondSeparator);
    }
}
