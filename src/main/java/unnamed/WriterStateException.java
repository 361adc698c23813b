package unnamed;

/** A frame was handed to a web socket writer in a state that no longer takes it. */
public final class WriterStateException extends IllegalStateException {
    public WriterStateException(String message) {
        super(message);
    }
}
