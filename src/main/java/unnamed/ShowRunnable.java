package unnamed;

import android.app.Activity;

/**
 * Shows a dialog on the main thread for the activity it was posted for; kind tells which one.
 * Kind 1 is posted by UpdateManager.installUpdate: the update dialog follows the install, and
 * stays marked as shown so that it opens again when the app comes back from the installer.
 */
public final class ShowRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ShowRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // UpdateInstallReceiver and MainActivity.onResume reopen the dialog while this
                // flag is set; showUpdateDialog does nothing for an activity that is no longer
                // current or while the dialog is already open.
                UpdateManager.dialogShown = true;
                UpdateManager.showUpdateDialog(this.activity);
                return;
            default:
                throw new IllegalStateException("No dialog for kind " + this.kind);
        }
    }
}
