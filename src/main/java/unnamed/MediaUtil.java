package unnamed;

import androidx.media3.common.util.Util;

/** Device facts from media3's Util; reading INFO loads Util and its device details. */
public final class MediaUtil {
    /** The device, model, manufacturer and SDK level, as media3 reports them in logs. */
    public static final String INFO = Util.DEVICE_DEBUG_INFO;

    private MediaUtil() {
    }
}
