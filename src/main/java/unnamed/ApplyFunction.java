/*
 * Takes a playback result and settles on a target position. That target is either the session's
 * last live position or the stored start position. If the result already sits at the target, it is
 * passed on as is. Otherwise a new frame extraction task is started at the target and its future
 * is returned.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ApplyFunction
implements AsyncFunction {
    public final PlaybackSession owner;
    public final boolean useLive;
    public final PlaybackPosition startPosition;

    public ApplyFunction(PlaybackSession playbackSession, boolean useLive, PlaybackPosition playbackPosition) {
        this.owner = playbackSession;
        this.useLive = useLive;
        this.startPosition = playbackPosition;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        PlaybackResult playbackResult = (PlaybackResult)object;
        long position;
        if (this.useLive) {
            position = this.owner.lastLivePosition;
            // An unset live position starts from zero.
            if (position == -9223372036854775807L) {
                position = 0L;
            }
        } else {
            position = this.startPosition.position;
        }
        // When the positions already match, no new work is needed, so the incoming result is
        // wrapped and returned.
        if (playbackResult.position == position) {
            return wc4.e(playbackResult);
        }
        // The target is built from the stored start position, with only its position swapped for
        // the chosen value.
        PlaybackPosition targetPosition = this.startPosition.withPosition(position);
        FrameExtractorTask task = new FrameExtractorTask(this.owner, targetPosition, false, false);
        return AsyncFutures.create(task);
    }
}
