package unnamed;

/**
 * Hosts a suspending call. A FlowContinuation resumes it by calling invokeSuspended again with
 * itself, the sign bit of its label set: the call carries on from the state saved there and
 * answers the value or the suspension marker.
 */
public interface SuspendHost {
    Object invokeSuspended(Object input, Continuation2 continuation);

    /** Calls host's invokeSuspended: the way the saved state re-enters it. */
    static Object invokeSuspended(SuspendHost host, Object input, Continuation2 continuation) {
        return host.invokeSuspended(input, continuation);
    }
}
