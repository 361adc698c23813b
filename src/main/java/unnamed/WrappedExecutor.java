package unnamed;

import java.util.concurrent.ExecutorService;

/** Hands every task to the wrapped background executor service. */
public final class WrappedExecutor {
    public final ExecutorService executorService;

    public WrappedExecutor(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public void execute(Runnable runnable) {
        this.executorService.execute(runnable);
    }
}
