/*
 * Reports a crash by adding an entry to the DropBox, logging any failure instead of passing it on.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public abstract class CrashReporter {
    public static void reportCrash(Context context, Throwable throwable) {
        // Catching Exception keeps a failed DropBox write from reaching the caller.
        try {
            DropBoxReporter.addToDropBox(context);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }
}
