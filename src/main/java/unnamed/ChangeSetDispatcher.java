package unnamed;

import androidx.collection.MutableObjectList;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Delivers changed values to registered listeners. Changes are queued from any thread; a pass
 * (MultiTaskInvoker case 27) moves queued changes into every entry's set and hands each listener
 * the values it has gathered, repeating until nothing is queued.
 */
public final class ChangeSetDispatcher {
    public final Object lock = new Object();
    public boolean dispatching;
    public final MutableObjectList<ListenerEntry> nodes = new MutableObjectList<>();
    public final ConcurrentLinkedQueue<Object> pending = new ConcurrentLinkedQueue<>();

    /** Moves every queued change into each entry's set; true when at least one was moved. */
    public final boolean hasPending() {
        boolean moved = false;
        Object change;
        while ((change = pending.poll()) != null) {
            synchronized (lock) {
                Object[] entries = nodes.content;
                int size = nodes._size;
                for (int i = 0; i < size; i++) {
                    ((ListenerEntry) entries[i]).set.add(change);
                }
            }
            moved = true;
        }
        return moved;
    }

    /** Runs passes until no change is left queued. */
    public final void dispatch() {
        new MultiTaskInvoker(this, 27).invoke();
    }
}
