package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** The cancellation of a job, naming the job that was cancelled and what caused it. */
public final class CancelledJobException extends CancellationException {
    public final transient Job job;

    public CancelledJobException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + job;
    }
}
