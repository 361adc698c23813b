package unnamed;

import java.io.IOException;

/** A download's response is a page, a playlist, a manifest or an image, not a media file. */
public final class UnsupportedContentException extends IOException {
    public UnsupportedContentException() {
        super();
    }
}
