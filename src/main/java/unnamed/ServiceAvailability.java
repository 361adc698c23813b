package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** What Play services offers on this device. */
public final class ServiceAvailability {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    private ServiceAvailability() {
    }

    /** The installed Play services version code. */
    public static int versionOf(Context context) {
        return GoogleApiAvailabilityLight.getInstance().getApkVersion(context);
    }
}
