package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A task that runs at most once and hands its outcome on to its future. The state is NOT_STARTED
 * (0), RUNNING (1) or DONE (2); a second run, or a run once the future is already done, does not
 * call the work again.
 */
public abstract class AbstractFutureTask extends AtomicInteger implements Runnable {
    public static final int NOT_STARTED = 0;
    public static final int RUNNING = 1;
    public static final int DONE = 2;

    protected AbstractFutureTask(int state) {
        super(state);
    }

    /** The work; its return value goes to afterSuccess. */
    public abstract Object runTask() throws Exception;

    public abstract void afterSuccess(Object result);

    public abstract void afterFailure(Throwable throwable);

    /** Whether the future is already done (cancelled, say), in which case the work is skipped. */
    public abstract boolean isDone();

    /** The task's description for toString. */
    public abstract String describe();

    @Override
    public final void run() {
        if (!compareAndSet(NOT_STARTED, RUNNING)) {
            return;
        }
        boolean run = !isDone();
        Object result = null;
        Throwable error = null;
        if (run) {
            try {
                result = runTask();
            } catch (Throwable t) {
                error = t;
            }
        }
        set(DONE);
        if (run) {
            if (error == null) {
                afterSuccess(result);
            } else {
                afterFailure(error);
            }
        }
    }

    @Override
    public String toString() {
        int state = get();
        String status = state == DONE ? "running=[DONE]" : state == RUNNING ? "running=[RUNNING]" : "running=[NOT STARTED YET]";
        return status + ", " + describe();
    }
}
