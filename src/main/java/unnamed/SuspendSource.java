package unnamed;

/**
 * A source whose collect may suspend. A ContinuationState resumes it by calling collect again
 * with itself, the sign bit of its label set: the call then carries on from the state saved there
 * instead of from the arguments, and answers the value or the suspension marker.
 */
public interface SuspendSource {
    Object collect(Object target, boolean running, Continuation2 continuation);
}
