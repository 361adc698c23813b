package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

/**
 * The media-period queue's link to analytics: each queue change (the periods from playing to last,
 * and the one being read) is handed to contextHolder, which tracks which period is current.
 */
public final class Holder {
    public final AnalyticsCollector contextHolder;

    public Holder(AnalyticsCollector contextHolder) {
        this.contextHolder = contextHolder;
    }
}
