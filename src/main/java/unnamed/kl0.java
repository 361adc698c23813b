package unnamed;

/**
 * Owns a timed suspending call z. A TimedSuspendContinuation resumes it by calling z again with
 * itself, the sign bit of its label set: the call carries on from the state saved there (its
 * timestamp among it) and answers the value or the suspension marker.
 */
public interface kl0 {
    Object z(long first, long second, Continuation2 continuation);
}
