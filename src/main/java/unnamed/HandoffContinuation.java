/*
 * Continuation for HandoffStep.run that keeps the step's saved values and state label; on
 * resumption it stores the result and re-enters run with itself.
 */
package unnamed;

public final class HandoffContinuation extends InterceptedContinuation {
    public final HandoffStep owner;
    public HandoffStep parent;
    public HandoffRequest savedRequest;
    public Object savedKey;
    public Object savedValue;
    public int label;
    public Object lastResult;

    public HandoffContinuation(HandoffStep owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Sets the sign bit of label, the usual coroutine marker telling run it is being resumed
        // rather than started fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
