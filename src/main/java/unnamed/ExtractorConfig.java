package unnamed;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * What a {@link FrameExtractor} is built from: the context, the media item, and optionally the
 * media source factory that reads it (null means the default one for the item).
 */
public final class ExtractorConfig {
    public final Context context;
    public final MediaItem mediaItem;
    public MediaSource.Factory mediaSourceFactory;

    public ExtractorConfig(Context context, MediaItem mediaItem) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (mediaItem == null) {
            throw new NullPointerException("mediaItem");
        }
        this.context = context;
        this.mediaItem = mediaItem;
    }
}
