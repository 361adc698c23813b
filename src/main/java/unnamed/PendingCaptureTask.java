package unnamed;

import java.util.concurrent.Future;

/**
 * A capture request's task in flight: its completion state and the future doing the work.
 * cancel stops the future and marks the task cancelled.
 */
public final class PendingCaptureTask {
    public final CompletionState state = new CompletionState();
    public final Future<?> future;

    public PendingCaptureTask(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
        state.cancelled = true;
    }
}
