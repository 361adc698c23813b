package unnamed;

/**
 * Marks a captured outcome as failed, keeping the exception that ended it.
 */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
