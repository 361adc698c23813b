package unnamed;

import kotlinx.coroutines.Job;

/** Cancels a coroutine job when run, e.g. as the cancellation listener of the future it feeds. */
public final class CancelJobRunnable implements Runnable {
    public final Job job;
    public final int kind;

    public CancelJobRunnable(Job job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        job.cancel(null);
    }
}
