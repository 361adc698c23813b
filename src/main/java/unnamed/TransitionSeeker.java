package unnamed;

/**
 * Seeks a transition by hand: the transition, the play time reached so far and the action run once
 * a seek is finished to its end.
 */
public final class TransitionSeeker {
    public final TransitionGroup transition;
    public long currentPlayTime = -1L;
    public Runnable endAction;

    public TransitionSeeker(TransitionGroup transition) {
        this.transition = transition;
    }
}
