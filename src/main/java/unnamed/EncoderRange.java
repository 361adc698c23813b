package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;

/** What a video encoder can do, from the platform's codec capabilities. */
public final class EncoderRange {
    public final MediaCodecInfo.VideoCapabilities capabilities;

    public EncoderRange(MediaCodecInfo.VideoCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    /** The bitrates the encoder accepts, in bits a second. */
    public Range toRange() {
        return this.capabilities.getBitrateRange();
    }
}
