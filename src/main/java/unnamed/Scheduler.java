package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Runs delayed and periodic task work on one daemon thread, started the first time work is
 * scheduled.
 */
public final class Scheduler extends ScheduledThreadPoolExecutor {
    public Scheduler() {
        super(1, runnable -> {
            Thread thread = new Thread(runnable, "task-scheduler");
            thread.setDaemon(true);
            return thread;
        });
    }
}
