package unnamed;

/** Thrown when a factory cannot build an instance; kind tells which failure it is. */
public final class FactoryException extends RuntimeException {
    public final int kind;

    public FactoryException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
