package unnamed;

/**
 * Receives a pending call once the step before it has finished (CallbackDispatcher2 kind 6),
 * together with the context it runs for.
 */
public interface CallSink {
    void submit(PendingCall call, ContextInfo info);
}
