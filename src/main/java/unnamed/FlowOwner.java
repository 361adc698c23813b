package unnamed;

/**
 * Owns a suspending execute. A FlowSuspendContinuation resumes it by calling execute again with
 * itself, the sign bit of its label set: the call carries on from the state saved there and
 * answers the value or the suspension marker.
 */
public interface FlowOwner {
    Object execute(Continuation2 continuation);

    /** Calls owner's execute: the way the saved state re-enters it. */
    static Object execute(FlowOwner owner, Continuation2 continuation) {
        return owner.execute(continuation);
    }
}
