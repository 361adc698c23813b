package unnamed;

import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

/**
 * A media source built from a manifest whose live window is placed with the server's clock:
 * {@link #clockOffsetMs} is the server time minus this device's elapsed realtime. Each manifest or
 * timing load reports its events through {@link #eventDispatcher}; subclasses turn the manifest
 * into the timeline in {@link #processManifest(boolean)}.
 */
public abstract class ManifestMediaSource {
    private static final String TAG = "ManifestMediaSource";

    public final LoadErrorHandlingPolicy errorPolicy;
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    public long clockOffsetMs;

    protected ManifestMediaSource(LoadErrorHandlingPolicy errorPolicy, MediaSourceEventListener.EventDispatcher eventDispatcher) {
        this.errorPolicy = errorPolicy;
        this.eventDispatcher = eventDispatcher;
    }

    /** Rebuilds the timeline from the current manifest; scheduleRefresh asks for the next load. */
    public abstract void processManifest(boolean scheduleRefresh);

    /** The server time could not be found: the manifest is used with the offset it has. */
    public void handleTimingError(IOException error) {
        Log.e(TAG, "Failed to resolve time offset.", error);
        processManifest(true);
    }

    public void handleLoadCanceled(ParsedLoadTask task, long elapsedRealtimeMs, long loadDurationMs) {
        LoadEventInfo info = new LoadEventInfo(task.taskId, task.dataSpec, task.statsSource.getLastOpenedUri(), task.statsSource.getLastResponseHeaders(), elapsedRealtimeMs, loadDurationMs, task.statsSource.getBytesRead());
        errorPolicy.onLoadTaskConcluded(task.taskId);
        eventDispatcher.loadCanceled(info, task.dataType);
    }
}
