/*
 * A one-shot task result guarded by lock: completion stores a result, an error or a cancellation
 * exactly once, wakes waiters with notifyAll and runs the registered continuations. Every setter
 * checks completed under the lock, so a later attempt to complete returns false or is ignored.
 * callAsync runs a Callable on an Executor and returns the task of a Clock that is completed from
 * that run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Task2 {
  public static final ExecutorService EXECUTOR;
  public final Object lock = new Object();
  public boolean completed;
  /**
   * Set to null after the continuations run, once the task completes.
   */
  public ArrayList continuations = new ArrayList<>();
  public Object result;
  public Exception error;
  public static final Task2 COMPLETED_FALSE;
  public static final Task2 COMPLETED_TRUE;
  public static final Scheduler SCHEDULER;
  public boolean cancelled;

  public Task2() {}

  public Task2(Boolean result) {
    this.trySetResult(result);
  }

  /**
   * The int argument is not used; this constructor builds a task that is already cancelled.
   */
  public Task2(int i) {
    this.trySetCancelled();
  }

  public static Task2 callAsync(Executor executor, final Callable callable) {
    final Clock clock = new Clock(1, (byte) 0);
    try {
      executor.execute(new CallableRunnable(21, clock, callable));
    } catch (Exception e) {
      // If the executor refuses the runnable, the task completes with the exception wrapped in a
      // TaskError.
      clock.setError(new TaskError(5, e));
    }
    return (Task2) clock.task;
  }

  public static Task2 fromError(Exception exc) {
    Task2 task = new Task2();
    synchronized (task.lock) {
      // A newly created task is never completed, so this branch always runs.
      if (!task.completed) {
        task.completed = true;
        task.error = exc;
        task.lock.notifyAll();
        task.runContinuations();
        return task;
      }
    }
    Errors.warn("Cannot set the error on a completed task.");
    return null;
  }

  public final Exception getError() {
    Exception exc;
    synchronized (this.lock) {
      exc = this.error;
    }
    return exc;
  }

  public final boolean isFaulted() {
    boolean z;
    synchronized (this.lock) {
      // Taking the lock again here is allowed because Java monitors are reentrant.
      z = getError() != null;
    }
    return z;
  }

  /**
   * Runs while holding the lock. Checked exceptions are wrapped in RuntimeException, and the first
   * continuation that throws ends the loop, so the ones after it do not run.
   */
  public final void runContinuations() {
    synchronized (this.lock) {
      for (Continuation continuation : (ArrayList<Continuation>) continuations) {
        try {
          continuation.run(this);
        } catch (RuntimeException runtimeException) {
          throw runtimeException;
        } catch (Exception exception) {
          throw new RuntimeException(exception);
        }
      }
      continuations = null;
    }
  }

  public final boolean trySetCancelled() {
    synchronized (this.lock) {
      if (!this.completed) {
        this.completed = true;
        this.cancelled = true;
        this.lock.notifyAll();
        this.runContinuations();
        return true;
      }
      return false;
    }
  }

  public final boolean trySetResult(Object obj) {
    synchronized (this.lock) {
      if (!this.completed) {
        this.completed = true;
        this.result = obj;
        this.lock.notifyAll();
        this.runContinuations();
        return true;
      }
      return false;
    }
  }


  static {
    // Executors and the shared completed tasks are created once, when the class is loaded.
    TaskExecutors d = TaskExecutors.DEFAULT;
    EXECUTOR = d.background;
    SCHEDULER = d.scheduler;
    Executor runner = Tasks.INSTANCE.runner;
    new Task2((Boolean) null);
    COMPLETED_TRUE = new Task2(Boolean.TRUE);
    COMPLETED_FALSE = new Task2(Boolean.FALSE);
    new Task2(0);
  }
}
