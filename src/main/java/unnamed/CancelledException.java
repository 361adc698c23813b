package unnamed;

/** Thrown by a copy that stops because its job was marked cancelled. */
public final class CancelledException extends Exception {
    public CancelledException() {
        super("Copy cancelled");
    }
}
