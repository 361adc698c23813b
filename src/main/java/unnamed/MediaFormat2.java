package unnamed;

import androidx.media3.common.Format;

/** A track's format, held as media3's Format. */
public final class MediaFormat2 {
    public final Format format;

    public MediaFormat2(Format format) {
        this.format = format;
    }
}
