package unnamed;

import java.io.IOException;

/** Playback of a streaming session's track failed; the message names the track's uri. */
public final class StreamPlaybackException extends IOException {
    public StreamPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
