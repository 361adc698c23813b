package unnamed;

/**
 * A marker throwable for a future that failed to finish. It is made once at class load and
 * shared, so it records no stack trace. {@code kind} tells which holder made it.
 */
public final class FailureException extends Throwable {
    public final int kind;

    public FailureException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Shared instance: the trace of its first creation would only mislead.
        return this;
    }
}
