/*
 * Continuation that stores the resumed value, sets the sign bit of label, and re-enters jyd.a with
 * itself.
 */
package unnamed;

public final class SuspendingContinuation extends InterceptedContinuation {
  public FloatHolder job;
  public Session2 scope;
  public Object result;
  public int label;

  public SuspendingContinuation(Continuation2 continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return jyd.a(null, 0L, this);
  }
}
