package unnamed;

/** A task that can be run and cancelled; by default cancelling only marks it cancelled. */
public abstract class BaseTask implements Runnable {
    public volatile boolean cancelled;

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public abstract void run();
}
