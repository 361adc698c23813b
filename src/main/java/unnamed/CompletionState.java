package unnamed;

/**
 * Whether a pending task has been cancelled or has finished.
 */
public final class CompletionState {
    public boolean cancelled;
    public boolean done;
}
