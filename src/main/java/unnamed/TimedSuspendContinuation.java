/*
 * Continuation frame for a suspend method on kl0: when resumed, it stores the result, sets the
 * sign bit of label and re-enters z with this frame.
 */
package unnamed;

public final class TimedSuspendContinuation extends InterceptedContinuation {
    /**
     * timestamp survives suspension because z receives this same frame back on re-entry.
     */
    public long timestamp;
    public Object result;
    public int label;
    public final kl0 owner;

    public TimedSuspendContinuation(kl0 owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.z(0L, 0L, this);
    }
}
