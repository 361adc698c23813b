package unnamed;

/**
 * Handles a float value, and may suspend doing so. A SuspendContinuation6 resumes it by calling
 * handle again with itself, the sign bit of its label set: the call carries on from the state
 * saved there and answers the value or the suspension marker.
 */
public interface SuspendFloatHandler {
    Object handle(Object target, float value, Continuation2 continuation);
}
