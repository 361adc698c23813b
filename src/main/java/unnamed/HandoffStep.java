package unnamed;

/**
 * A step whose run may suspend while it hands a request on. A HandoffContinuation resumes it by
 * calling run again with itself, the sign bit of its label set: the call carries on from the state
 * saved there and answers the value or the suspension marker.
 */
public interface HandoffStep {
    Object run(Object request, Continuation2 continuation);
}
