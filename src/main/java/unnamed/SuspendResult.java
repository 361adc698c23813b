/*
 * Continuation that stores the value a suspended call resumed with in state, sets the sign bit of
 * result, and re-enters SuspendOwner.resumeWith with itself and the owner fixed at construction.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/*
 * Continuation used by SuspendOwner.resumeWith.
 */
public final class SuspendResult extends ContinuationImpl {
    public Object state;
    public int result;
    public final SuspendOwner owner;

    public SuspendResult(SuspendOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of result.
        int flags = this.result | Integer.MIN_VALUE;
        this.result = flags;
        return SuspendOwner.resumeWith(this.owner, this);
    }
}
