package unnamed;

import android.os.Build;
import android.os.VibrationAttributes;

/** API 33 helpers that build the attributes a haptic vibration carries. */
public final class ida {
    private ida() {
    }

    /** Fails fast when the platform has no VibrationAttributes (before API 33). */
    public static void q() {
        if (Build.VERSION.SDK_INT < 33) {
            throw new IllegalStateException("VibrationAttributes need API 33, found " + Build.VERSION.SDK_INT);
        }
    }

    /** A fresh attributes builder. */
    public static VibrationAttributes.Builder g() {
        return new VibrationAttributes.Builder();
    }

    /** Marks the vibration as touch feedback. */
    public static VibrationAttributes.Builder h(VibrationAttributes.Builder builder) {
        return builder.setUsage(VibrationAttributes.USAGE_TOUCH);
    }
}
