package unnamed;

import android.graphics.Bitmap;

import androidx.media3.common.Effect;

/**
 * Last video effect of an extraction session: each frame that reaches it is read back and
 * completes the session's task in progress, in place of being shown.
 */
public final class PlaybackState implements Effect {
    public final PlaybackSession extractor;

    public PlaybackState(PlaybackSession extractor) {
        this.extractor = extractor;
    }

    /** Hands a frame read at presentationTimeUs to the session; false if no task was waiting. */
    public boolean onFrameRead(long presentationTimeUs, Bitmap bitmap) {
        return extractor.deliver(new PlaybackResult(presentationTimeUs / 1000L, bitmap));
    }
}
