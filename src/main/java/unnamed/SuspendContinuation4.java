/*
 * Holds one collector and the last result across a suspension, with a label for the resume point;
 * invokeSuspend stores the result and passes itself back to the owner's execute method.
 */
package unnamed;

public final class SuspendContinuation4 extends InterceptedContinuation {
    public ValueCollector savedCollector;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation4(SuspendOwner owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        label |= 0x80000000;
        return owner.execute(this);
    }
}
