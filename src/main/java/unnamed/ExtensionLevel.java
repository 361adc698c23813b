package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The platform's SDK extension level for Android 11 (R), which newer MediaStore calls need. */
public final class ExtensionLevel {
    private ExtensionLevel() {
    }

    /** The R extension version; 0 before Android 11, which has no extensions. */
    public static int current() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return 0;
        }
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
