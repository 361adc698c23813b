package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * Runs callable on the executor's thread and completes the source's task with what it returned
 * (kind 21): a CancellationException cancels the task, any other exception fails it.
 */
public final class CallableRunnable implements Runnable {
    public final int kind;
    public final Clock source;
    public final Callable callable;

    public CallableRunnable(int kind, Clock source, Callable callable) {
        this.kind = kind;
        this.source = source;
        this.callable = callable;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = this.callable.call();
        } catch (CancellationException e) {
            this.source.setCancelled();
            return;
        } catch (Exception e) {
            this.source.setError(e);
            return;
        }
        this.source.setResult(result);
    }
}
