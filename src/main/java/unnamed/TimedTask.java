package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** A task bounded by timeoutMillis, its timer kept on the given scheduler. */
public final class TimedTask implements Task {
    public final Task task;
    public final long timeoutMillis;
    public final ScheduledExecutorService scheduler;

    public TimedTask(Task task, long timeoutMillis, ScheduledExecutorService scheduler) {
        this.task = task;
        this.timeoutMillis = timeoutMillis;
        this.scheduler = scheduler;
    }
}
