package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/** Whether this device runs rewarded playback: phones and tablets do, television devices do not. */
public final class DeviceSupport {
    private DeviceSupport() {
    }

    /** False on a leanback (TV) device or in the television UI mode, true otherwise. */
    public static boolean isSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                || packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK_ONLY)) {
            return false;
        }
        Object service = context.getSystemService(Context.UI_MODE_SERVICE);
        return !(service instanceof UiModeManager)
                || ((UiModeManager) service).getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
