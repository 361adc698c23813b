package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs ads work on one background thread, in the order it was given. */
public final class BackgroundExecutor implements Executor {
    /** The shared executor, for work handed over without an executor of its own. */
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable runnable) {
        this.service.execute(runnable);
    }
}
