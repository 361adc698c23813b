package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Offers an update on the main thread; kind tells how. Kind 1 is posted by the background check
 * once the update is downloaded and verified: unless the user turned this version down less than
 * a day ago (UpdateManager.snoozeUpdate), the update dialog opens on READY so the user starts the
 * install, or the install waits for the app's next resume.
 */
public final class InstallTask implements Runnable {
    public final Context context;
    public final PendingUpdate update;
    public final int kind;

    public InstallTask(Context context, PendingUpdate update, int kind) {
        this.context = context;
        this.update = update;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                SharedPreferences preferences = this.context.getSharedPreferences("amazon_direct_updates", Context.MODE_PRIVATE);
                if (preferences.getLong("snoozed_code", -1L) == this.update.versionCode
                        && System.currentTimeMillis() < preferences.getLong("snoozed_until", 0L)) {
                    return;
                }
                Activity activity = UpdateManager.getCurrentActivity();
                if (activity == null) {
                    // MainActivity.onResume installs it, or reopens the dialog when installing
                    // packages is not allowed yet.
                    UpdateManager.checkScheduled = true;
                    UpdateManager.dialogShown = true;
                    return;
                }
                UpdateManager.showUpdateDialog(activity);
                return;
            }
            default:
                throw new IllegalStateException("No install for kind " + this.kind);
        }
    }
}
