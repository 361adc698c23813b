package unnamed;

/** The shared results that pattern evaluations hand out instead of making new ones. */
public final class PatternResult {
    /** The success whose value is the null value, the one every null result shares. */
    public static final SuccessMatch FACTORY = new SuccessMatch(ValueUtils.EMPTY);

    /** What a search that finds nothing gives: a success holding the null value. */
    public static final SuccessMatch NO_MATCH = FACTORY;

    private PatternResult() {
    }
}
