package unnamed;

/** A failure thrown inside a mediation adapter, carried out with its cause. */
public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
