/*
 * Adapts either a Callable or an AsyncRequest to AbstractFutureTask and sends the outcome to a
 * FutureHolder. In mode 1 (Callable) the returned value is stored with set; in mode 0
 * (AsyncRequest) the call must return a ListenableFuture, which the holder then follows through
 * setFuture. Failures in either mode go to setException, and isDone reports the holder's state.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class FutureCallableTask extends AbstractFutureTask {

  public final int mode;
  public final FutureHolder future;
  public final Object callable;

  public FutureCallableTask(FutureHolder future, Callable callable) {
    super(0);
    this.mode = 1;
    this.future = future;
    // Calling getClass rejects a null callable at construction with a NullPointerException.
    callable.getClass();
    this.callable = callable;
  }

  public FutureCallableTask(FutureHolder future, AsyncRequest asyncCallable) {
    super(0);
    this.mode = 0;
    this.future = future;
    this.callable = asyncCallable;
  }

  @Override
  public final void afterFailure(Throwable throwable) {
    switch (this.mode) {
      case 0:
        break;
    }
    future.setException(throwable);
  }

  @Override
  public final void afterSuccess(Object nextFuture) {
    switch (this.mode) {
      case 0:
        future.setFuture((ListenableFuture) nextFuture);
        break;
      default:
        future.set(nextFuture);
    }
  }

  @Override
  public final boolean isDone() {
    switch (this.mode) {
      case 0:
        break;
    }
    return future.isDone();
  }

  @Override
  public final Object runTask() throws Exception {
    switch (this.mode) {
      case 0:
        AsyncRequest asyncCallable = (AsyncRequest) this.callable;
        ListenableFuture nextFuture = asyncCallable.call();
        // A null result is reported with the wrapped request's text in the message.
        Asserts.checkNotNull(nextFuture, asyncCallable, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return nextFuture;
      default:
        return ((Callable)callable).call();
    }
  }

  @Override
  public final String describe() {
    switch (this.mode) {
      case 0:
        return ((AsyncRequest) this.callable).toString();
      default:
        return ((Callable)callable).toString();
    }
  }
}
