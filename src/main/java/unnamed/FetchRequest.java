package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import okhttp3.Call;

/**
 * One running catalogue fetch, kept under its request id until the fetch settles. Cancelling it
 * marks it aborted, cancels the HTTP call in flight and the coroutine that runs the fetch; the
 * fetch notices through checkActive and rejects with ABORT_ERR.
 */
public final class FetchRequest {
    /** The coroutine running the fetch; cleared when the fetch settles. */
    public volatile Job task;
    /** The HTTP call in flight, if any; cancelled with the request. */
    public volatile Call call;
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        Job job = task;
        if (job != null) {
            job.cancel(null);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Throws CancellationException once the request has been cancelled. */
    public void checkActive() {
        if (cancelled) {
            throw new CancellationException("Request aborted");
        }
    }
}
