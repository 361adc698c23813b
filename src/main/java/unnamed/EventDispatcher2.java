/*
 * Publishes events to listeners, each running on the executor it registered with. Every listener
 * is stored under the single key EventKey.class. While pendingEvents is non-null, publish only
 * queues events and delivers nothing. All map changes happen under the object's monitor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventDispatcher2 implements EventPublisher, EventSubscriber {

    /**
     * Maps each listener to its executor. Registering the same listener again replaces its
     * executor instead of adding a second entry.
     */
    public final HashMap<Class<?>, ConcurrentHashMap<EventListener2, Executor>>
            listenersByType = new HashMap<>();
    public ArrayDeque<DispatchEvent> pendingEvents = new ArrayDeque<>();
    public final Executor executor;

    public EventDispatcher2(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void publish(DispatchEvent event) {
        Objects.requireNonNull(event);
        Set<Map.Entry<EventListener2, Executor>> listenerSet;
        synchronized (this) {
            if (pendingEvents != null) {
                pendingEvents.add(event);
                return;
            }

            // The entry set is a live view of a ConcurrentHashMap. Iterating it after the lock is
            // released is allowed, but listeners added or removed during dispatch may or may not
            // receive this event.
            final var listenerMap = listenersByType.get(EventKey.class);
            listenerSet =
                    listenerMap == null ? Collections.emptySet() : listenerMap.entrySet();
        }

        for (Map.Entry<EventListener2, Executor> entry : listenerSet) {
            // Each delivery is handed to that listener's own executor, so publish does not wait
            // for listeners to finish.
            entry.getValue().execute(new DispatchRunnable(8, entry, event));
        }
    }

    public final void addListener(
            Executor executor,
            EventListener2 listener
    ) {
        synchronized (this) {
            // Throws NullPointerException when executor is null, before any map is changed.
            executor.getClass();
            if (!listenersByType.containsKey(EventKey.class)) {
                listenersByType.put(
                        EventKey.class,
                        new ConcurrentHashMap<>());
            }

            ConcurrentHashMap<EventListener2, Executor>
                    listenerMap =
                    listenersByType.get(EventKey.class);
            listenerMap.put(listener, executor);
        }
    }

    public final void removeListener(ListenerHandle handle) {
        synchronized (this) {
            handle.getClass();
            final var listenerMap =
                    listenersByType.containsKey(EventKey.class)
                            ? listenersByType.get(EventKey.class)
                            : null;

            if (listenerMap == null) {
                return;
            }

            listenerMap.remove(handle);
            // Removing the emptied map makes publish see no listeners through the null-map branch.
            if (listenerMap.isEmpty()) {
                listenersByType.remove(EventKey.class);
            }

        }
    }

}
