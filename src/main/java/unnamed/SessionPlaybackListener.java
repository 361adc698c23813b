package unnamed;

import java.io.IOException;

/**
 * Hears a streaming session's playback events: the session is prepared, the server sent new track
 * timings for the playlist, or setting up playback failed.
 */
public interface SessionPlaybackListener {
    void onPrepared();

    void onPlaylistUpdated(long startPositionUs, CollectionBuilder trackTimings);

    void setError(String message, IOException cause);
}
