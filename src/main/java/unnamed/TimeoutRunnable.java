package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a delay task when its time is up (nothing happens if it was already completed). */
public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final TaskCompletionSource source;

    public TimeoutRunnable(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetResult(null);
    }
}
