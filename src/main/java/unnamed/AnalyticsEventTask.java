package unnamed;

/** A report for the player held by playerHolder, run as TaggedRunnable kind 4. */
public final class AnalyticsEventTask {
    public final Object playerHolder;

    public AnalyticsEventTask(PlayerHolder playerHolder) {
        this.playerHolder = playerHolder;
    }

    public Runnable reportTask() {
        return new TaggedRunnable(4, this, SyncMonitor.shared);
    }
}
