package unnamed;

/**
 * Checked exception, so callers must catch or declare it. Every constructor keeps the message, and
 * two also keep a cause.
 */
public final class ParseException2 extends Exception {
    public ParseException2(String message, int offset) {
        super(message);
    }

    public ParseException2(String message, Throwable ex) {
        super(message, ex);
    }

    /** Creates an exception with the specified detail message. */
    public ParseException2(String message) {
        super(message);
    }

    /**
     * Constructs a new exception with the specified detail message and cause.
     * @param  message the detail message.
     * @param  cause the cause.
     */
    public ParseException2 (String message, ParserError cause) {
        super(message, cause);
    }
}
