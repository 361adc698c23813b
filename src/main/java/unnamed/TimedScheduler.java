/*
 * Resumes continuations after a delay, and by default schedules a runnable timeout through the
 * coroutine library's shared default delay in the given context.
 */
package unnamed;

public interface TimedScheduler {
    void resumeAfterDelay(long delay, kotlinx.coroutines.CancellableContinuation task);

    // Delegates to the shared default scheduler.
    default kotlinx.coroutines.DisposableHandle scheduleTimeout(long timeout, Runnable runnable, kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeout, runnable, context);
    }
}
