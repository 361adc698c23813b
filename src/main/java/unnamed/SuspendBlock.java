package unnamed;

/**
 * A block whose run may suspend. A SuspendContinuation3 resumes it by calling run again with
 * itself, the sign bit of its label set: the call carries on from the state saved there and
 * answers the value or the suspension marker.
 */
public interface SuspendBlock {
    Object run(Object input, Continuation2 continuation);
}
