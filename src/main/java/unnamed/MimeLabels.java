package unnamed;

import androidx.media3.common.MimeTypes;

import java.util.Locale;

/** Short names of video codecs for labels and logs, such as "HEVC" for video/hevc. */
public final class MimeLabels {
    private MimeLabels() {
    }

    /**
     * The codec's usual name; a type with no usual name gives its subtype in capitals without an
     * "x-" prefix (video/x-flv gives "FLV"), and a string that is no MIME type is given back as is.
     */
    public static String describe(String mimeType) {
        switch (mimeType) {
            case MimeTypes.VIDEO_H264:
                return "H.264";
            case MimeTypes.VIDEO_H265:
                return "HEVC";
            case MimeTypes.VIDEO_H263:
                return "H.263";
            case MimeTypes.VIDEO_AV1:
                return "AV1";
            case MimeTypes.VIDEO_VP8:
                return "VP8";
            case MimeTypes.VIDEO_VP9:
                return "VP9";
            case MimeTypes.VIDEO_MP4V:
                return "MPEG-4";
            case MimeTypes.VIDEO_MPEG2:
                return "MPEG-2";
            case MimeTypes.VIDEO_MPEG:
                return "MPEG";
            case MimeTypes.VIDEO_VC1:
                return "VC-1";
            case MimeTypes.VIDEO_DOLBY_VISION:
                return "Dolby Vision";
            default:
                int slash = mimeType.indexOf('/');
                if (slash < 0) {
                    return mimeType;
                }
                String subtype = mimeType.substring(slash + 1);
                if (subtype.startsWith("x-")) {
                    subtype = subtype.substring(2);
                }
                return subtype.toUpperCase(Locale.ROOT);
        }
    }
}
