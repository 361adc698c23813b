package unnamed;

/** Results an expression gives without looking at its input. */
public final class DefaultResults {
    /** What a condition that keeps every item gives. */
    public static final Boolean VALUE = Boolean.TRUE;

    private DefaultResults() {
    }
}
