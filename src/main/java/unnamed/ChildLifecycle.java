package unnamed;

import java.io.Closeable;

/**
 * Follows one child for a composite lifecycle: running tracks whether the child runs, and every
 * report is passed on to the parent after running is updated. Closing stops the child's reports.
 */
public final class ChildLifecycle implements LifecycleListener, Closeable {
    public final ChildInfo child;
    public final LifecycleListener parent;
    public boolean running;
    private final Runnable unsubscribe;

    public ChildLifecycle(ChildInfo child, LifecycleListener parent) {
        this.child = child;
        this.parent = parent;
        this.running = child.isRunning();
        this.unsubscribe = child.subscribe(this);
    }

    @Override
    public void onStarted() {
        this.running = true;
        this.parent.onStarted();
    }

    @Override
    public void onStopped() {
        this.running = false;
        this.parent.onStopped();
    }

    @Override
    public void onReady() {
        this.parent.onReady();
    }

    @Override
    public void onError(Error error) {
        this.parent.onError(error);
    }

    @Override
    public void onCompleted() {
        this.parent.onCompleted();
    }

    @Override
    public void close() {
        this.unsubscribe.run();
    }
}
