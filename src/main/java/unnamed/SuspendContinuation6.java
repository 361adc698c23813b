/*
 * Continuation for a suspending call in owner: it keeps the resumed result and label, then
 * re-enters owner.handle with itself.
 */
package unnamed;

public final class SuspendContinuation6 extends InterceptedContinuation
{
    public Object result;
    public int label;
    public final SuspendFloatHandler owner;

    public SuspendContinuation6(final SuspendFloatHandler owner, final InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The result is stored before re-entry so the handler can read it from this continuation.
        this.result = result;
        // Marks the call as resumed from suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, 0.0f, this);
    }
}
