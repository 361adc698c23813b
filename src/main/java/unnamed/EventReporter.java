/*
 * Sends player events to the listeners registered on a ListenerSet tied to the given looper, and
 * keeps the time stamp of the last event sent.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

/**
 * Reports player events to its listeners, each stamped with the time it happened.
 */
public final class EventReporter {
    public final ListenerSet<Object> listeners;
    /**
     * Stays -1 until the first sendEvent call.
     */
    public long lastEventTime = -1L;

    public EventReporter(Looper looper) {
        this.listeners = new ListenerSet<>(looper, Clock.DEFAULT, (listener, flags) -> { });
    }

    public long currentEventTime() {
        // Milliseconds since boot, counting deep sleep; this is not wall-clock time.
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, EventPayload payload) {
        this.lastEventTime = eventTime;
        listeners.sendEvent(eventFlag, payload);
    }
}
