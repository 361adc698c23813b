package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The media period of a streaming session: its tracks (trackControls) and their loaders
 * (trackLoaders), the session's seek positions and errors. Positions are unset while
 * -9223372036854775807.
 */
public abstract class StreamingMediaPeriod {
    public final Handler handler;
    public final StreamSessionClient client;
    public final TimelineListener sourceListener;
    public final ArrayList trackLoaders = new ArrayList();
    public final ArrayList trackControls = new ArrayList();
    public boolean usingFallbackTransport;
    public int bindRetryCount;
    public boolean prepared;
    public IOException preparationError;
    public IOException playbackError;
    public boolean seekAborted;
    public long pendingSeekPositionUs = -9223372036854775807L;
    public long requestedSeekPositionUs = -9223372036854775807L;
    public long retrySeekPositionUs = -9223372036854775807L;

    protected StreamingMediaPeriod(Handler handler, StreamSessionClient client, TimelineListener sourceListener) {
        this.handler = handler;
        this.client = client;
        this.sourceListener = sourceListener;
    }

    public boolean isSeekPending() {
        return this.pendingSeekPositionUs != -9223372036854775807L;
    }

    /** How much media has been loaded so far; 0 while nothing has arrived. */
    public abstract long getLoadedCount();

    /** Starts a seek of the session to the position. */
    public abstract void seekInternal(long positionUs);

    /** Ends preparation once every track is ready. */
    public abstract void maybeFinishPrepare();

    /** Restarts the session over the fallback transport. */
    public abstract void retryWithFallbackTransport();

    public static void switchTransport(StreamingMediaPeriod period) {
        period.retryWithFallbackTransport();
    }
}
