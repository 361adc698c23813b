package unnamed;

import android.os.Bundle;

/**
 * Calls the typed {@code Bundle.getParcelable} added in API 33 (used from 34 on, where it is
 * reliable); kept apart so older runtimes never load the call.
 */
public final class BundleApi34 {
    private BundleApi34() {
    }

    public static Object getParcelable(Bundle bundle, String key, Class cls) {
        return bundle.getParcelable(key, cls);
    }
}
