package unnamed;

/** What a transition runs in, handed to {@link TransitionImpl#runOnComplete}. */
public interface TransitionContext {
}
