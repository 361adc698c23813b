package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Stores events for sending, on its executor. Events wait in the store, by destination, until an
 * uploader takes them.
 */
public final class EventScheduler {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Map.Entry<EventContext, BuiltEvent>> store = new ConcurrentLinkedQueue<>();

    public EventScheduler(Executor executor) {
        this.executor = executor;
    }

    /** Adds the event to the store for its destination. */
    public void persist(EventContext context, BuiltEvent event) {
        this.store.add(new java.util.AbstractMap.SimpleImmutableEntry<>(context, event));
    }
}
