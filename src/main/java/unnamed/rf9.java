package unnamed;

/** Reads captured outcomes: a ResultFailure for a call that threw, any other value for success. */
public final class rf9 {
    private rf9() {
    }

    /** The exception the call threw, or null when result is a success. */
    public static Throwable a(Object result) {
        if (result instanceof ResultFailure) {
            return ((ResultFailure) result).exception;
        }
        return null;
    }
}
