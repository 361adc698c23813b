package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

/** When an analytics event happened (elapsed realtime) and in which media period, if any. */
public final class AnalyticsEventTime {
    public final long realtimeMs;
    public final MediaSource.MediaPeriodId periodId;

    public AnalyticsEventTime(long realtimeMs, MediaSource.MediaPeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
