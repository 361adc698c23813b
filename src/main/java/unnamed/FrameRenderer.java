package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

/**
 * Video renderer of an extraction session: a position reset (a seek that really moves) marks the
 * session as waiting for a new frame to be rendered.
 */
public final class FrameRenderer extends MediaCodecVideoRenderer {
    public final PlaybackSession extractor;

    public FrameRenderer(MediaCodecVideoRenderer.Builder builder, PlaybackSession extractor) {
        super(builder);
        this.extractor = extractor;
    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
        extractor.loading.set(true);
        super.onPositionReset(positionUs, joining);
    }
}
