package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends a player's analytics events to its listeners. Each event carries an event time made from
 * the clock and a media period.
 */
public final class AnalyticsDispatcher {
    /** Receives analytics events by flag. */
    public interface Listener {
        void onEvent(AnalyticsEventTime eventTime, int eventFlag);
    }

    public final MediaPeriodTracker periodTracker = new MediaPeriodTracker();
    private final Clock clock;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public AnalyticsDispatcher(Clock clock) {
        this.clock = clock;
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public AnalyticsEventTime createEventTime(MediaSource.MediaPeriodId periodId) {
        return new AnalyticsEventTime(this.clock.elapsedRealtime(), periodId);
    }

    public void sendEvent(AnalyticsEventTime eventTime, int eventFlag, EventInvocation invocation) {
        for (Listener listener : this.listeners) {
            invocation.invoke(listener, eventTime, eventFlag);
        }
    }
}
