package unnamed;

/** Thrown by a transform that stopped before producing a result. */
public class TransformAbortedException extends Exception {
    public TransformAbortedException(String message) {
        super(message);
    }
}
