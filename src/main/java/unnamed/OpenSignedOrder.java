package unnamed;

/**
 * The order while every pair compared so far was equal: the next pair decides it, so the result
 * turns fixed as soon as a pair differs.
 */
public final class OpenSignedOrder extends SignedOrder {
    @Override
    public SignedOrder combine(Comparand first, Comparand second) {
        int result = first.compareTo(second);
        if (result < 0) {
            return SignedOrder.NEGATIVE;
        }
        if (result > 0) {
            return SignedOrder.POSITIVE;
        }
        return SignedOrder.NONE;
    }

    @Override
    public int sign() {
        return 0;
    }
}
