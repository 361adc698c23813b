/*
 * A suspend-state holder: its fields keep the saved index, collector, last result and resume label
 * across a suspension. invokeSuspend stores the incoming result, then re-enters FlowOwner.execute
 * with this same object.
 */
package unnamed;

public final class FlowSuspendContinuation extends InterceptedContinuation {
    public long savedIndex;
    public FlowState savedCollector;
    public Object result;
    public int label;
    public final FlowOwner owner;

    public FlowSuspendContinuation(FlowOwner owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        label |= 0x80000000;
        return FlowOwner.execute(owner, this);
    }
}
