package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Work from a scheduled source, bounded by timeoutMillis on the given scheduler. */
public final class ScheduledTimeoutComponent {
    public final ScheduledSource source;
    public final long timeoutMillis;
    public final ScheduledExecutorService scheduler;

    public ScheduledTimeoutComponent(ScheduledSource source, long timeoutMillis, ScheduledExecutorService scheduler) {
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.scheduler = scheduler;
    }
}
