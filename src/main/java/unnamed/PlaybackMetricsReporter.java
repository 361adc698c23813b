package unnamed;

import android.content.Context;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackSession;

/**
 * Holds the platform metrics session that playback events are reported to (API 31+), one
 * session per reporter.
 */
public final class PlaybackMetricsReporter {
    public final PlaybackSession playbackSession;

    public PlaybackMetricsReporter(Context context) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService("media_metrics");
        this.playbackSession = manager.createPlaybackSession();
    }
}
