package unnamed;

/** Runs one of the controller's tasks, chosen by kind, when the main thread gets to it. */
public final class ControllerTask implements Runnable {
    public final PageController controller;
    public final int kind;

    public ControllerTask(PageController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.runTask(kind);
    }
}
