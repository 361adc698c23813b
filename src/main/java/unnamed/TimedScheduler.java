/*
 * Declares how a suspended task resumes after a delay; implementers inherit the timeout
 * scheduling.
 */
package unnamed;

public interface TimedScheduler {
    void resumeAfterDelay(long delay, SuspendedTask task);

    // Delegates to the shared default scheduler.
    default TimeoutHandle scheduleTimeout(long timeout, Runnable runnable, ExecutionContext context) {
        return SchedulerDefaults.scheduler.scheduleTimeout(timeout, runnable, context);
    }
}
