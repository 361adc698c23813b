package unnamed;

/**
 * Thrown by a {@link ListCallback} that cannot make sense of the list it was handed.
 */
public class ParseFailure extends Exception {
    public ParseFailure(String message) {
        super(message);
    }
}
