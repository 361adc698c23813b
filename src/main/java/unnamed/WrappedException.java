package unnamed;

/** Carries an exception raised while dispatching a coroutine; original is the one to report. */
public final class WrappedException extends RuntimeException {
    public final Throwable original;

    public WrappedException(Throwable original) {
        super(original);
        this.original = original;
    }
}
