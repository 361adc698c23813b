/*
 * Forwards stream callbacks to a wrapped observer by posting x4 or w4 tasks through c0 on its u4
 * field. Any throwable raised while forwarding goes to the owner's handler instead of propagating.
 * onNext also keeps a running item count, and onComplete does nothing.
 */
package unnamed;

public final class SafeObserver extends ccg {
  public final qw3 owner;
  public final ResponseObserver subject;
  public final uf1[] tasks;

  public SafeObserver(qw3 qw3Var, ResponseObserver propertyAnimator, uf1[] uf1VarArr) {
    this.owner = qw3Var;
    this.subject = propertyAnimator;
    this.tasks = uf1VarArr;
  }

  @Override
  public final void onResult(bma response, gs6 task) {
    try {
      ResponseObserver propertyAnimator = this.subject;
      ((u4) propertyAnimator.c).c0(new x4(1, propertyAnimator, response));
    } catch (Throwable th2) {
      this.owner.a.c(th2);
    }
  }

  @Override
  public final void onError(gs6 task) {
    try {
      ResponseObserver propertyAnimator = this.subject;
      ((u4) propertyAnimator.c).c0(new x4(0, propertyAnimator, task));
    } catch (Throwable th2) {
      this.owner.a.c(th2);
    }
  }

  @Override
  public final void onNext(Object t) {
    try {
      ResponseObserver propertyAnimator = this.subject;
      // The new count is computed first and stored only after c0 returns, so a throwing c0 leaves
      // b unchanged.
      int i = propertyAnimator.b + 1;
      ((u4) propertyAnimator.c).c0(new w4(propertyAnimator, i, t, 0));
      propertyAnimator.b = i;
      // A null or empty tasks array throws here, and that throwable is handed to the owner's
      // handler like any other.
      this.tasks[0].c(1);
    } catch (Throwable th2) {
      this.owner.a.c(th2);
    }
  }

  @Override
  public final void onComplete() {
  }
}
