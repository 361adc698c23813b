/*
 * Runs a Rescheduler's delayed task in two stages. Kind 1, run by the scheduler, only hands off to
 * the executor as kind 0. Kind 0 runs the task's runnable once runAtNanos is reached, or else
 * schedules another kind 1 for the remaining time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ScheduledRunner implements Runnable {
    public final int kind;
    public final Rescheduler task;

    public ScheduledRunner(Rescheduler task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Rescheduler task = this.task;
        switch (kind) {
            case 0:
                if (!task.enabled) {
                    // A disabled task only drops its pending future.
                    task.pendingFuture = null;
                } else {
                    long now = task.clock.read();
                    // For example runAtNanos 1500 read at clock 1000 gives a delay of 500 ns.
                    long delay = task.runAtNanos - now;
                    // Not due yet: schedule another check for the remaining time.
                    if (delay > 0L) {
                        task.pendingFuture = task.scheduler.schedule(new ScheduledRunner(task, 1), delay, TimeUnit.NANOSECONDS);
                    } else {
                        // Both are cleared before the runnable runs, so the runnable can set up a
                        // new run.
                        task.enabled = false;
                        task.pendingFuture = null;
                        task.runnable.run();
                    }
                }
                return;
            default:
                // Hands the check over from the scheduler thread to the executor.
                task.executor.execute(new ScheduledRunner(task, 0));
                return;
        }
    }
}
