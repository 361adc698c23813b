package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Finds the device's video encoders by codec, through the platform's codec list. */
public final class CapabilityTable {
    /** The first encoder that takes the mime type, or null when the device has none. */
    public static CapabilityEntry lookup(String mimeType) {
        for (MediaCodecInfo codecInfo : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    MediaCodecInfo.VideoCapabilities capabilities = codecInfo.getCapabilitiesForType(type).getVideoCapabilities();
                    if (capabilities != null) {
                        return new CapabilityEntry(new EncoderRange(capabilities));
                    }
                }
            }
        }
        return null;
    }
}
