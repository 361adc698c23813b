/*
 * Resumes a suspended call: invokeSuspend stores the result, sets the sign bit of label, then
 * calls delegate.execute again with this object.
 */
package unnamed;

public final class SuspendContinuation5 extends lw1 {
    public SuspendContinuation5(SuspendOwner owner, lw1 completion) {
        super(completion);
        this.delegate = owner;
    }
    public Object result;
    public final SuspendOwner delegate;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return delegate.execute(this);
    }
}
