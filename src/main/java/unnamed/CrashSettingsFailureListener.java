/*
 * Logs every failure of the task it listens to under the FirebaseCrashlytics tag, with the
 * exception.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class CrashSettingsFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
