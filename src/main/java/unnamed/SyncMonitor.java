package unnamed;

/** The monitor that module registration synchronizes on; a task takes it before reporting. */
public final class SyncMonitor {
    public static final SyncMonitor shared = new SyncMonitor();
}
