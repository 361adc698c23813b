package unnamed;

/** Int ranges. */
public final class Ranges {
    private Ranges() {
    }

    /** The ints from start up to end, end left out; empty when end is not above start. */
    public static IntInterval until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new IntInterval(1, 0);
        }
        return new IntInterval(start, end - 1);
    }
}
