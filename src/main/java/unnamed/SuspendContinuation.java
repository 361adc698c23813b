/*
 * Continuation state for a suspending StateLoader.load call. invokeSuspend records the resumed
 * result and calls load again with this object.
 */
package unnamed;

public final class SuspendContinuation extends InterceptedContinuation {
    public StateSnapshot L$0;
    public Object result;
    public int label;
    public final StateLoader this$0;

    public SuspendContinuation(StateLoader owner, InterceptedContinuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label, keeping the lower bits, before passing this continuation
        // back in with every other argument null.
        this.label |= 0x80000000;
        return this.this$0.load(null, null, null, null, null, this);
    }
}
