package unnamed;

import androidx.media3.exoplayer.util.SntpClient;

/**
 * Waits for the device clock to be synced with the network time for a {@link ManifestMediaSource}
 * and then places its window with the offset found.
 */
public final class ClockSyncLoader {
    public final Object mediaSource;

    public ClockSyncLoader(ManifestMediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void onTimeResolved() {
        ManifestMediaSource source = (ManifestMediaSource) mediaSource;
        source.clockOffsetMs = SntpClient.getElapsedRealtimeOffsetMs();
        source.processManifest(true);
    }
}
