package unnamed;

/**
 * What evaluating an expression on one document gave: a value, nothing (the document lacks the
 * field) or an error (the expression cannot be evaluated there).
 */
public final class MatchResult {
    private static final MatchResult MISSING_RESULT = new MatchResult(null, false);
    private static final MatchResult ERROR_RESULT = new MatchResult(null, true);

    private final NumberValue value;
    private final boolean error;

    private MatchResult(NumberValue value, boolean error) {
        this.value = value;
        this.error = error;
    }

    public static MatchResult of(NumberValue value) {
        return value == null ? MISSING_RESULT : new MatchResult(value, false);
    }

    public static MatchResult missing() {
        return MISSING_RESULT;
    }

    public static MatchResult error() {
        return ERROR_RESULT;
    }

    public boolean isMissing() {
        return value == null && !error;
    }

    public boolean isError() {
        return error;
    }

    public NumberValue getValue() {
        return value;
    }
}
