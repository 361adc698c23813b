package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Executors shared by the ads code. */
public final class DefaultExecutors {
    /** Runs background work on daemon threads, made as needed and reused. */
    public static final Executor BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private DefaultExecutors() {
    }
}
