package unnamed;

import com.google.common.base.Ticker;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs runnable on executor once its deadline (runAtNanos, on clock) has come, checking from
 * scheduler; {@link ScheduledRunner} does the checking. Moving the deadline later reuses the check
 * already scheduled, so a task that is pushed back often schedules few checks.
 */
public final class Rescheduler {
    public final Runnable runnable;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final Ticker clock;
    public boolean enabled;
    public long runAtNanos;
    public ScheduledFuture pendingFuture;

    public Rescheduler(Runnable runnable, Executor executor, ScheduledExecutorService scheduler, Ticker clock) {
        this.runnable = runnable;
        this.executor = executor;
        this.scheduler = scheduler;
        this.clock = clock;
    }

    /** Arms the task to run delay from now; a pending check that comes sooner is kept. */
    public final void reschedule(long delay, TimeUnit unit) {
        long delayNanos = unit.toNanos(delay);
        long runAt = clock.read() + delayNanos;
        this.enabled = true;
        if (runAt - this.runAtNanos < 0L || this.pendingFuture == null) {
            if (this.pendingFuture != null) {
                this.pendingFuture.cancel(false);
            }
            this.pendingFuture = scheduler.schedule(new ScheduledRunner(this, 1), delayNanos, TimeUnit.NANOSECONDS);
        }
        this.runAtNanos = runAt;
    }
}
