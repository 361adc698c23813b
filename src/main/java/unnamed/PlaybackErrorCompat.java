package unnamed;

import androidx.media3.common.PlaybackException;

/** Builds the playback errors a {@link MediaPlayerCompat} reports, as media3's. */
public final class PlaybackErrorCompat {
    private PlaybackErrorCompat() {
    }

    public static PlaybackException create(int errorCode, Throwable cause) {
        return new PlaybackException(cause.getMessage(), cause, errorCode);
    }
}
