package unnamed;

/** A check posted for later on the main thread; it does nothing once cancelled. */
public final class DelayedCheck implements Runnable {
    public final PageController controller;
    public boolean cancelled;

    public DelayedCheck(PageController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (!cancelled) {
            controller.check();
        }
    }
}
