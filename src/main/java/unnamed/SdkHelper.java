package unnamed;

import android.content.Context;
import android.os.Build;

/** Works out which platform level the app's behaviour follows on this device. */
public final class SdkHelper {
    public static final SdkHelper instance = new SdkHelper();

    private SdkHelper() {
    }

    /**
     * The lower of the device's level and the app's target level: the platform keeps a newer
     * level's behaviour from an app that does not target it.
     */
    public int resolveCode(Context context) {
        return Math.min(Build.VERSION.SDK_INT, context.getApplicationInfo().targetSdkVersion);
    }
}
