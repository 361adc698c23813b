package unnamed;

/**
 * A suspending step applied to one value: returns its result, or the suspension marker when it
 * finishes later through the continuation.
 */
public interface SuspendHandler {
    Object mapResult(Continuation2 continuation, Object value);
}
