package unnamed;

import androidx.media3.common.ParserException;

/** Failures an extractor reports about the media it reads. */
public final class ExtractorException {
    private ExtractorException() {
    }

    /** The container's data is malformed. */
    public static ParserException malformed(String message) {
        return ParserException.createForMalformedContainer(message, null);
    }
}
