package unnamed;

import android.util.Range;
import android.util.Size;

/** Fits a video profile to another frame size. */
public final class QualityMatcher {
    private QualityMatcher() {
    }

    /**
     * The profile at size: the bitrate scales with the number of pixels and is then kept inside
     * bitrateRange. For example 2,000,000 at 640x480 becomes 6,000,000 at 1280x720.
     */
    public static QualityItem match(QualityItem item, Size size, Range bitrateRange) {
        double scale = ((double) size.getWidth() * size.getHeight()) / ((double) item.width * item.height);
        int bitrate = (int) Math.min(Integer.MAX_VALUE, Math.round(item.bitrate * scale));
        Integer clamped = (Integer) bitrateRange.clamp(Integer.valueOf(bitrate));
        return new QualityItem(item.id, size.getWidth(), size.getHeight(), clamped.intValue());
    }
}
