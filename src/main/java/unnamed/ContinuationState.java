/*
 * Saved state of a suspended collect call on owner, whose public fields keep its locals and label
 * its resume point across suspensions.
 */
package unnamed;

public final class ContinuationState extends InterceptedContinuation {

    public CoroutineScope2 channel;
    public NestedTimer builder;
    public boolean isRunning;
    public Object result;
    public int label;
    public FlowHandle flow;
    public String prefix;
    public String suffix;
    public final SuspendSource owner;

    public ContinuationState(SuspendSource owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws SuspendFailure {

        this.result = result;
        // Flags label with its top bit before re-entering owner.collect with this state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, false, this);
    }
}
