/*
 * Holds the resume value and label for PlaybackRepository.fetchFrom. When resumed, it stores the
 * incoming result, marks the label, and re-enters fetchFrom with itself as the state.
 */
package unnamed;

// Continuation state for PlaybackRepository.fetchFrom.
public final class ResumeContinuation2 extends lw1 {
    public PlaybackRepository owner;
    public int resultFlags;
    public Object result;
    public int resumeLabel;
    public final PlaybackRepository outer;

    public ResumeContinuation2(PlaybackRepository outer, lw1 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed.
        this.resumeLabel |= Integer.MIN_VALUE;
        return outer.fetchFrom(this);
    }
}
