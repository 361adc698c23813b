package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** Turns the cause a job is cancelled with into a cancellation. */
public final class lj5 {
    private lj5() {
    }

    /** cause itself when it already is a cancellation, else a cancellation of job caused by it. */
    public static CancellationException W(Job job, Throwable cause) {
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        String message = cause.getMessage();
        return new CancelledJobException(message != null ? message : "Job was cancelled", cause, job);
    }
}
