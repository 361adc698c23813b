package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

/** The device's decoders for a MIME type, as media3's codec list reports them. */
public final class DecoderQuery {
    private DecoderQuery() {
    }

    /**
     * The decoders of mimeType, best first; secure and tunneling restrict them to decoders that
     * support secure playback or tunneled output. A failing codec list query throws.
     */
    public static List<MediaCodecInfo> queryDecoders(String mimeType, boolean secure, boolean tunneling)
            throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    }
}
