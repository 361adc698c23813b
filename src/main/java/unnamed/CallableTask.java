package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** Runs a Callable and completes the task source with its result or with what it threw. */
public final class CallableTask implements Runnable {
    public final int kind;
    public final Callable callable;
    public final TaskCompletionSource source;

    public CallableTask(int kind, Callable callable, TaskCompletionSource source) {
        this.kind = kind;
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            this.source.setResult(this.callable.call());
        } catch (Exception e) {
            this.source.setException(e);
        } catch (Throwable th) {
            this.source.setException(new RuntimeException(th));
        }
    }
}
