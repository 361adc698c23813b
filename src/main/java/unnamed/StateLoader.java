package unnamed;

/**
 * Loads a state, and may suspend doing so. A SuspendContinuation resumes it by calling load again
 * with itself, the sign bit of its label set: the call carries on from the state saved there and
 * answers the value or the suspension marker.
 */
public interface StateLoader {
    Object load(Object first, Object second, Object third, Object fourth, Object fifth, Continuation2 continuation);
}
