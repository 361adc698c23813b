package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** Cancels a coroutine whose time ran out; names the coroutine that timed out. */
public final class CoroutineTimeoutException extends CancellationException {
    public final transient Job coroutine;

    public CoroutineTimeoutException(String message, Job coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
