package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether a device can give the signals that need Google Play services. */
public final class DeviceCheck {
    static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /** True when Google Play services is installed on the device. */
    public static boolean isEligible(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
