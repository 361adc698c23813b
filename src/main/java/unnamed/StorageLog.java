package unnamed;

import android.util.Log;

/** The log of the storage (document file) code, under the tag "Storage". */
public final class StorageLog {
    public static final String TAG = "Storage";

    private StorageLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
