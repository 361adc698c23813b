package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executors tasks run on by default: a thread pool for background work and a scheduler. */
public final class TaskExecutors {
    public static final TaskExecutors DEFAULT = new TaskExecutors();

    /** Grows a daemon thread for each piece of work that finds none idle; idle threads end after a minute. */
    public final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "task-background");
        thread.setDaemon(true);
        return thread;
    });
    public final Scheduler scheduler = new Scheduler();

    private TaskExecutors() {
    }
}
