package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Shuts a camera runtime down: its executor takes no more work, its scheduler thread quits. */
public final class ShutdownResolver implements CallbackToFutureAdapter.Resolver {
    public final CameraRuntime runtime;
    public final int kind;

    public ShutdownResolver(CameraRuntime runtime, int kind) {
        this.runtime = runtime;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraRuntime runtime = this.runtime;
        // Work already on the executor runs first; the last task quits the thread and completes.
        runtime.config.executor.execute(() -> {
            runtime.config.shutdown();
            runtime.schedulerThread.quitSafely();
            completer.set(null);
        });
        return "CameraRuntime shutdown";
    }
}
