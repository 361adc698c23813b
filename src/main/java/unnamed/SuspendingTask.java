package unnamed;

/**
 * A task whose process may suspend. A ContinuationState3 resumes it by calling process again with
 * itself, the sign bit of its label set: the call carries on from the state saved there and
 * answers the value or the suspension marker.
 */
public interface SuspendingTask {
    Object process(Object input, Continuation2 continuation);

    /** Calls task's process: the way the saved state re-enters it. */
    static Object process(SuspendingTask task, Object input, Continuation2 continuation) {
        return task.process(input, continuation);
    }
}
