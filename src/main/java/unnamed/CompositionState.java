package unnamed;

/**
 * What a composition body reads while it runs: the frame holding the current scope, the state
 * snapshot, the group indices being walked and the changes recorded so far.
 */
public final class CompositionState {
    public final ContextFrame context;
    public StateSnapshot snapshot;
    public int[] indices;
    public PendingChanges pending;

    public CompositionState(ContextFrame context, StateSnapshot snapshot) {
        this.context = context;
        this.snapshot = snapshot;
    }
}
