package unnamed;

/**
 * State that work runs against under `lock`. prepare() runs the state's one-time setup the first
 * time work runs.
 */
public final class GuardedState {
    public final Object lock = new Object();
    private final Runnable setup;
    private boolean prepared;

    public GuardedState(Runnable setup) {
        this.setup = setup;
    }

    /** Call with lock held. */
    public void prepare() {
        if (!this.prepared) {
            this.setup.run();
            this.prepared = true;
        }
    }
}
