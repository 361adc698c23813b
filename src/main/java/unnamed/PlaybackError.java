package unnamed;

import androidx.media3.common.PlaybackException;

/** Builds media3's playback errors. */
public final class PlaybackError {
    private PlaybackError() {
    }

    /** A playback error with the given media3 error code (1003 is a timeout), caused by cause. */
    public static PlaybackException create(int errorCode, Throwable cause) {
        return new PlaybackException(cause.getMessage(), cause, errorCode);
    }
}
