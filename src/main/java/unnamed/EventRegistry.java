package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * A player's analytics registry, media3's default collector: an event is reported in two steps,
 * first the event time it is stamped with, then the event sent to every analytics listener.
 */
public class EventRegistry extends DefaultAnalyticsCollector {

    public EventRegistry(Clock clock) {
        super(clock);
    }

    /**
     * The event time for a renderer event: the player's current media period (the collector keeps
     * the period the renderers read from to itself; the two differ only while they read ahead).
     */
    public final AnalyticsListener.EventTime beginBatch() {
        return generateCurrentPlayerMediaPeriodEventTime();
    }

    /** Sends event, flagged as eventFlag, to every analytics listener with eventTime. */
    public final void dispatch(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        sendEvent(eventTime, eventFlag, event);
    }
}
