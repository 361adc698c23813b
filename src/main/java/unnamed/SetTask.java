package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Gathers the signal tasks of a set, run on the shared executor and timed on the scheduler. */
public final class SetTask implements Task {
    public final SharedExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final SetWrapper tasks;

    public SetTask(SharedExecutor executor, ScheduledExecutorService scheduler, SetWrapper tasks) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.tasks = tasks;
    }
}
