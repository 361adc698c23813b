package unnamed;

/**
 * Thrown when the composition state is inconsistent; code tells which check failed.
 */
public final class CompositionException extends IllegalStateException {
    public final int code;

    public CompositionException(int code) {
        super("Composition check " + code + " failed");
        this.code = code;
    }
}
