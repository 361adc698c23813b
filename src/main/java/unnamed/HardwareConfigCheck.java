package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

/**
 * Whether a decode request asks for a hardware bitmap (possible from Android 8.0 on).
 */
public final class HardwareConfigCheck {
    private HardwareConfigCheck() {
    }

    public static boolean usesHardware(BitmapFactory.Options options) {
        return Build.VERSION.SDK_INT >= 26 && options.inPreferredConfig == Bitmap.Config.HARDWARE;
    }
}
