package unnamed;

/**
 * The bits of a flag set: one bit per flag, the leading flag lowest and the trailing flag
 * highest; FULL_MASK holds them all.
 */
public final class FlagSet {
    public static final int FLAG_COUNT = 8;
    public static final int LEADING_MASK = 1;
    public static final int TRAILING_MASK = 1 << (FLAG_COUNT - 1);
    public static final int FULL_MASK = (1 << FLAG_COUNT) - 1;

    private FlagSet() {
    }
}
