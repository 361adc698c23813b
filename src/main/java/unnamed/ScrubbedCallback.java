package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

/**
 * Counts the frames the player renders into positionSnapshot and, while a scrub capture or a
 * poster is waiting for a new frame, hands the work to the main thread. It runs on the playback
 * thread, so it reads only the volatile scrubPending flag.
 */
public final class ScrubbedCallback implements VideoFrameMetadataListener {
    public final VideoPlayerView2 view;

    public ScrubbedCallback(VideoPlayerView2 view) {
        this.view = view;
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        VideoPlayerView2 view = this.view;
        view.positionSnapshot.incrementAndGet();
        if (view.scrubPending) {
            view.mainHandler.post(view.scrubRunnable);
            view.mainHandler.post(view.scrubStartRunnable);
        }
    }
}
