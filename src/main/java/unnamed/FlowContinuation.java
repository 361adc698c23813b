/*
 * Holds the saved state of a suspendable call on SuspendHost. On resume, invokeSuspend stores the
 * incoming result, sets the top bit of label and re-enters SuspendHost.invokeSuspended with this
 * object as its continuation.
 */
package unnamed;

public final class FlowContinuation extends InterceptedContinuation {
    public SuspendHost state;
    public TimeValue timeValue;
    public Marker marker;
    public Object result;
    public int label;

    public final SuspendHost owner;

    public FlowContinuation(SuspendHost owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label
        // unchanged.
        label |= Integer.MIN_VALUE;
        return SuspendHost.invokeSuspended(owner, null, this);
    }
}
