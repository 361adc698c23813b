/*
 * Registers a callback for an event together with the executor it should be run on. The callback
 * is held only weakly, so the registration does not keep it alive.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ListenerRegistration {
    public final EventKey event;
    public final WeakReference listener;
    public final Executor executor;

    public ListenerRegistration(EventKey event, EventCallback callback, Executor executor) {
        this.event = event;
        // Once the callback is collected, listener.get() returns null.
        this.listener = new WeakReference(callback);
        this.executor = executor;
    }
}
