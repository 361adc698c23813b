package unnamed;

/** An unrecoverable failure of the parser, kept as the cause of a ParseException2. */
public class ParserError extends Error {
    public ParserError(String message) {
        super(message);
    }
}
