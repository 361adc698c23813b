package unnamed;

import java.util.concurrent.Executor;

/** Runs the steps of a request. */
public interface TaskExecutor extends Executor {
    /** Runs a finished request's callbacks right away, on the thread that finished it. */
    TaskExecutor callbackExecutor = Runnable::run;
}
