/*
 * Combines the lifecycles of several children into one running state for a single outer listener.
 * Each child is built from a ChildInfo in the config and given a reference to this object.
 * onStarted and onStopped recompute whether any child is running and forward only real changes to
 * the listener. Ready, error and completion events pass straight through to the listener. close
 * closes the children one after another.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CompositeLifecycle implements RunningState, LifecycleListener, Closeable {
    public final ArrayList<ChildLifecycle> children;
    public final LifecycleListener listener;
    public boolean running;

    public CompositeLifecycle(LifecycleConfig config, LifecycleListener listener) {
        this.listener = listener;
        ArrayList arrayList = config.children;
        arrayList.getClass();
        ArrayList arrayList2 = new ArrayList(zj1.c(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // A null ChildInfo in the config makes requireNonNull throw, so construction fails
            // instead of storing a null child.
            arrayList2.add(new ChildLifecycle(Objects.requireNonNull((ChildInfo) it.next()), this));
        }
        this.children = arrayList2;
        boolean z = false;
        // With no children the initial state stays false; otherwise it is true as soon as one
        // child reports running.
        if (!this.children.isEmpty()) {
            Iterator<ChildLifecycle> it2 = this.children.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (it2.next().running) {
                    z = true;
                    break;
                }
            }
        }
        this.running = z;
    }

    @Override
    public final void onStarted() {
        updateRunningState();
    }

    @Override
    public final void close() {
        Iterator<ChildLifecycle> it = this.children.iterator();
        while (it.hasNext()) {
            it.next().close();
        }
    }

    @Override
    public final void onStopped() {
        updateRunningState();
    }

    @Override
    public final void onReady() {
        this.listener.onReady();
    }

    @Override
    public final boolean isRunning() {
        // Scans the children on each call and stops at the first running one; an empty list yields
        // false.
        ArrayList<ChildLifecycle> arrayList = this.children;
        if (arrayList == null || !arrayList.isEmpty()) {
            Iterator<ChildLifecycle> it = this.children.iterator();
            while (it.hasNext()) {
                if (it.next().running) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onError(Error error) {
        this.listener.onError(error);
    }

    @Override
    public final void onCompleted() {
        this.listener.onCompleted();
    }

    // Notifies the listener only when the combined running state of the children flips.
    public final void updateRunningState() {
        if (this.running != isRunning()) {
            if (!this.running && isRunning()) {
                this.listener.onStarted();
            } else if (this.running && !isRunning()) {
                this.listener.onStopped();
            }
            // The new state is stored after notifying, so a repeat call with unchanged children
            // does nothing. For example, going from no child running to one running fires
            // onStarted exactly once.
            this.running = isRunning();
        }
    }
}
