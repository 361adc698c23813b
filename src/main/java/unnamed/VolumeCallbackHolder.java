package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Position updates of media played through the Cast media channel: the client's progress reaches JS
 * while the loaded media is the one this sender loaded.
 */
public final class VolumeCallbackHolder implements RemoteMediaClient.ProgressListener {
    /** How often the client reports progress, in milliseconds. */
    public static final long INTERVAL_MS = 1000L;
    public final CastSessionManager manager;

    public VolumeCallbackHolder(CastSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProgressUpdated(long progressMs, long durationMs) {
        if (manager.isReceiverActive || durationMs <= 0L) {
            return;
        }
        manager.module.onMediaProgress(progressMs, durationMs);
    }
}
