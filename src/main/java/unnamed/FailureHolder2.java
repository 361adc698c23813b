/*
 * Wraps a Throwable, whose getClass() call throws NullPointerException for null, and offers one
 * shared FAILURE instance built at class load.
 */
package unnamed;

public final class FailureHolder2 {
    public static final FailureHolder2 FAILURE = new FailureHolder2(new FailureException("Failure occurred while trying to finish a future.", 1));
    public final Throwable cause;

    public FailureHolder2(Throwable cause) {
        cause.getClass();
        this.cause = cause;
    }
}
