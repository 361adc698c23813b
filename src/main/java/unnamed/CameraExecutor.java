package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The camera's own executor: one thread, so camera work runs in the order it is handed in. */
public final class CameraExecutor implements Executor {
    private final ExecutorService delegate = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CameraX-core");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
