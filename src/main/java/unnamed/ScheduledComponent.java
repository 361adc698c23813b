package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** An ads component of the given kind that runs its work on a scheduler. */
public final class ScheduledComponent {
    public final ScheduledExecutorService scheduler;
    public final int kind;

    public ScheduledComponent(ScheduledExecutorService scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }
}
