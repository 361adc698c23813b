package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A signal of the self-update handled on the main thread; kind tells which one. Kind 2 follows the
 * end of a check, once the throttle is free again. Kind 5 follows a failed install: it tells the
 * user in an alert over the current activity, kept in UpdateManager.alertDialog so that a pause or
 * the next dialog can close it.
 */
public final class SignalTask implements Runnable {
    public final int kind;

    public SignalTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                // The last state was drawn while the check still held the throttle; the dialog's
                // button can be used again.
                UpdateManager.refreshDialog();
                return;
            case 5: {
                Activity activity = UpdateManager.getCurrentActivity();
                // Without a live activity there is nothing to show the alert over.
                if (activity == null) {
                    return;
                }
                AlertDialog previous = UpdateManager.alertDialog;
                if (previous != null) {
                    previous.dismiss();
                }
                AlertDialog alert = new AlertDialog.Builder(activity)
                        .setTitle("Mise à jour")
                        .setMessage("L'installation de la mise à jour a échoué.")
                        .setPositiveButton(android.R.string.ok, null)
                        .create();
                UpdateManager.alertDialog = alert;
                alert.setOnDismissListener(new DismissListener(alert, 0));
                alert.show();
                return;
            }
            default:
                throw new IllegalStateException("No signal for kind " + this.kind);
        }
    }
}
