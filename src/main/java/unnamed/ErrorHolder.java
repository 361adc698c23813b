package unnamed;

/**
 * A mutable cell that a lambda and its caller share: value holds an object set later (a dialog, a
 * connection), error a failure caught on the way, current the entry being compared against.
 */
public final class ErrorHolder {
    public final int kind;
    public Object value;
    public Throwable error;
    public Object current;

    public ErrorHolder(int kind) {
        this.kind = kind;
    }
}
