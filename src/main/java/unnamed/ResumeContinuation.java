/*
 * Continuation frame for a suspend method on j82: when resumed, it stores the result, marks the
 * frame and calls owner.a again with this frame.
 */
package unnamed;

public final class ResumeContinuation extends InterceptedContinuation {
    public int label;
    public Object result;
    public final j82 owner;

    public ResumeContinuation(j82 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells a that this is a resumption of this frame, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
