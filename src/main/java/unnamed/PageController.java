package unnamed;

/**
 * Drives a page: started after one initialize, paused, resumed and released by PageActionTask.
 * A delayed check, posted on the main thread, runs check() unless it was cancelled first.
 */
public abstract class PageController {
    public final DelayedCheck delayedCheck = new DelayedCheck(this);

    public abstract void initialize();

    public abstract void start();

    public abstract void resume();

    public abstract void pause();

    public abstract void release();

    /** What the delayed check does when it fires. */
    public abstract void check();

    /** Runs the controller's task of this kind, as a ControllerTask posted for it asks. */
    public abstract void runTask(int kind);
}
