package unnamed;

/** Told by a {@link TransitionImpl} about the progress of a transition it was set on. */
public interface TransitionCallback {
}
