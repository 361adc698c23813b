package unnamed;

import androidx.media3.common.Format;

/**
 * What a video decoder was set up for: the input format and the decoder chosen for it, with the
 * MIME type it decodes as (a Dolby Vision stream may be decoded as its HEVC or AVC base layer).
 */
public final class CodecProbe {
    public final Format format;
    public final String decoderName;
    public final String decoderMime;

    public CodecProbe(Format format, String decoderName, String decoderMime) {
        this.format = format;
        this.decoderName = decoderName;
        this.decoderMime = decoderMime;
    }
}
