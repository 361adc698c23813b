package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.List;

/**
 * What one extraction task works on: the media, its effects and seek parameters, the position to
 * extract at (milliseconds) and, for a task that creates the player, the context, media source
 * factory and frame consumer.
 */
public final class PlaybackPosition {
    public final Context context;
    public final MediaSource.Factory mediaSourceFactory;
    public final FrameConsumer frameConsumer;
    public final MediaSource mediaSource;
    public final List effects;
    public final SeekParameters clippingMediaSource;
    public final boolean preferSoftwareDecoder;
    public final long position;

    public PlaybackPosition(Context context, MediaSource.Factory mediaSourceFactory, FrameConsumer frameConsumer,
            MediaSource mediaSource, List effects, SeekParameters seekParameters, boolean preferSoftwareDecoder,
            long position) {
        this.context = context;
        this.mediaSourceFactory = mediaSourceFactory;
        this.frameConsumer = frameConsumer;
        this.mediaSource = mediaSource;
        this.effects = effects;
        this.clippingMediaSource = seekParameters;
        this.preferSoftwareDecoder = preferSoftwareDecoder;
        this.position = position;
    }

    /** A copy of this task at another position; everything else is shared. */
    public PlaybackPosition withPosition(long position) {
        return new PlaybackPosition(context, mediaSourceFactory, frameConsumer, mediaSource, effects,
                clippingMediaSource, preferSoftwareDecoder, position);
    }
}
