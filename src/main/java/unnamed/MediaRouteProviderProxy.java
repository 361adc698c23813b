/*
 * Helpers for route provider bundles: reading two title strings and logging errors together with
 * their bundle at debug level.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class MediaRouteProviderProxy {
    private static final String TAG = "MediaRouteProviderProxy";

    public final void readTitles(Bundle bundle) {
        bundle.getString("groupableTitle");
        bundle.getString("transferableTitle");
    }

    public static void logError(String message, Bundle bundle) {
        // String.valueOf writes "null" for a missing bundle instead of throwing.
        Log.d(TAG, "Error: " + message + ", data: " + String.valueOf(bundle));
    }
}
