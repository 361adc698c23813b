package unnamed;

/** A view transition running in its owner's scope (TaskRunner3 kind 15). */
public final class ViewTransition {
    public final TransitionOwner owner;

    public ViewTransition(TransitionOwner owner) {
        this.owner = owner;
    }
}
