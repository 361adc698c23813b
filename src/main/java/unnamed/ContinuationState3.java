/*
 * Holds the saved state of a suspended SuspendingTask.process call: the pending fields keep values
 * across the suspension, and invokeSuspend re-enters process with this same object to resume.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ContinuationState3 extends InterceptedContinuation
{
    public ScopeHandle pendingScope;
    public SuspendingTask pendingTask;
    public LinkedHashMap pendingMap;
    public String pendingKey;
    public Object result;
    public int label;
    public final SuspendingTask owner;
    
    public ContinuationState3(final SuspendingTask owner, final CallerContinuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit of label and leaves its lower bits as they were, then control
        // re-enters process with this continuation.
        this.label |= Integer.MIN_VALUE;
        return SuspendingTask.process(this.owner, null, this);
    }
}
