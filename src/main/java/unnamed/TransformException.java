package unnamed;

/** Thrown by a transform that cannot turn its input into a result. */
public class TransformException extends Exception {
    public TransformException(String message) {
        super(message);
    }

    public TransformException(String message, Throwable cause) {
        super(message, cause);
    }
}
