package unnamed;

/**
 * States kept as plain ints hold their ordinal plus one, so that 0 can stand for no state at all.
 */
public final class StateOrdinals {
    private StateOrdinals() {
    }

    /** The ordinal of a stored state; a missing state (0) fails as a null enum would. */
    public static int ordinal(int state) {
        if (state == 0) {
            throw new NullPointerException("state");
        }
        return state - 1;
    }
}
