/*
 * Continuation base holding its context; intercepted() lazily wraps itself in a ks2 when the
 * context holds an element under PlaybackUtil.TYPE_CODE_1 and caches the result, and
 * releaseIntercepted() tears the wrapper down and leaves an rm1.b marker.
 */
package unnamed;

public abstract class InterceptedContinuation extends pc0 {
  private transient Continuation2 intercepted;
  private final Strategy _context;

  public InterceptedContinuation(Continuation2 continuation) {
    this(continuation, continuation != null ? continuation.getContext() : null);
  }

  @Override
  public Strategy getContext() {
    Strategy strategy = this._context;
    // Throws NullPointerException when the context is null, as it is when built from a null
    // continuation.
    strategy.getClass();
    return strategy;
  }

  public final Continuation2 intercepted() {
    Continuation2 continuation = this.intercepted;
    if (continuation == null) {
      vx1 vx1Var = (vx1) getContext().get(PlaybackUtil.TYPE_CODE_1);
      continuation = vx1Var == null ? this : new ks2(vx1Var, this);
      this.intercepted = continuation;
    }
    return continuation;
  }

  @Override
  public void releaseIntercepted() {
    Continuation2 continuation = this.intercepted;
    if (continuation != null && continuation != this) {
      rx1 rx1Var = getContext().get(PlaybackUtil.TYPE_CODE_1);
      rx1Var.getClass();
      ks2 dispatched = (ks2) continuation;
      dispatched.j();
      g41 handle = dispatched.m();
      if (handle != null) {
        handle.o();
      }
    }
    // The marker is non-null, so later intercepted() calls return it instead of wrapping again.
    this.intercepted = rm1.b;
  }

  public InterceptedContinuation(Continuation2 continuation, Strategy strategy) {
    super(continuation);
    this._context = strategy;
  }
}
