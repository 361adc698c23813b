package unnamed;

import kotlin.ResultKt;

import kotlinx.coroutines.Job;

/** Resumes continuations the way a cancellable suspension point does. */
public final class DispatchedResumer {
    private DispatchedResumer() {
    }

    /**
     * Resumes continuation with result; a continuation wrapped for a dispatcher whose job is no
     * longer active is resumed with the job's cancellation instead, so a cancelled coroutine does
     * not run on.
     */
    public static void resumeCancellable(Continuation2 continuation, Object result) {
        if (continuation instanceof ks2) {
            Job job = continuation.getContext().get(Job.Key);
            if (job != null && !job.isActive()) {
                continuation.resumeWith(ResultKt.createFailure(job.getCancellationException()));
                return;
            }
        }
        continuation.resumeWith(result);
    }
}
