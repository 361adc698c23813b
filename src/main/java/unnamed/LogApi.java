package unnamed;

/** Builds and ends a log statement: an optional cause, then the message and its arguments. */
public interface LogApi {
    LogChain withCause(Throwable cause);

    void log(String message, Object[] args);
}
