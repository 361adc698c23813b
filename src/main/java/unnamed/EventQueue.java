package unnamed;

import androidx.media3.common.util.ListenerSet;

/** Queues events for a player's audio output listeners and sends them, on media3's ListenerSet. */
public final class EventQueue {
    private final ListenerSet<AudioOutputListener> listeners;

    public EventQueue(ListenerSet<AudioOutputListener> listeners) {
        this.listeners = listeners;
    }

    /** Queues event; nothing is sent until flushEvents. */
    public void queueEvent(int eventFlag, ListenerSet.Event<AudioOutputListener> event) {
        this.listeners.queueEvent(eventFlag, event);
    }

    /** Sends the queued events, in order. */
    public void flushEvents() {
        this.listeners.flushEvents();
    }
}
