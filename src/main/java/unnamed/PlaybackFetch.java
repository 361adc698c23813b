package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Player listener of an extraction session: a player error fails the task in progress, and a seek
 * that ends ready with no frame left to render (it resolved to the frame already extracted) hands
 * the last frame out again.
 */
public final class PlaybackFetch implements AnalyticsListener {
    public final PlaybackSession extractor;

    public PlaybackFetch(PlaybackSession extractor) {
        this.extractor = extractor;
    }

    @Override
    public void onPlayerError(EventTime eventTime, PlaybackException error) {
        Object completer = extractor.completerRef.getAndSet(null);
        if (completer != null) {
            ((CallbackToFutureAdapter.Completer) completer).setException(error);
        }
    }

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        if (state == Player.STATE_READY && !extractor.loading.get()) {
            PlaybackResult last = extractor.lastResult;
            if (last != null) {
                extractor.deliver(last);
            } else {
                Object completer = extractor.completerRef.getAndSet(null);
                if (completer != null) {
                    ((CallbackToFutureAdapter.Completer) completer).setException(
                            new IllegalStateException("No frame was extracted at this position"));
                }
            }
        }
    }
}
