package unnamed;

/**
 * Owns a suspending call a. A ResumeContinuation resumes it by calling a again with itself, the
 * sign bit of its label set: the call carries on from the state saved there and answers the value
 * or the suspension marker.
 */
public interface j82 {
    Object a(Object input, Continuation2 continuation);
}
