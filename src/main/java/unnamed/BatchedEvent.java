package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** Tells an analytics listener that the first frame went out to output, renderTimeMs after boot. */
public final class BatchedEvent implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;
    public final Object output;
    public final long renderTimeMs;

    public BatchedEvent(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        listener.onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }
}
