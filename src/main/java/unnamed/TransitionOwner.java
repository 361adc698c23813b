package unnamed;

/** Owns view transitions; scope is where they are attached while they run. */
public final class TransitionOwner {
    public final TransitionScope scope;

    public TransitionOwner(TransitionScope scope) {
        this.scope = scope;
    }
}
