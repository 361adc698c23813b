/*
 * Dismiss callback bound to one AppDialog instance, guarding the static UpdateManager.alertDialog
 * slot.
 */
package unnamed;

import android.content.DialogInterface;

// Clears the shared dialog reference once that dialog is dismissed.
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final AppDialog dialog;

    public DismissListener(AppDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int n = this.kind;
        AppDialog dialog = this.dialog;
        switch (n) {
            case 0: {
                AppDialog current = UpdateManager.alertDialog;
                // The comparison is by reference, so if another dialog has since been stored in
                // the slot, dismissing this older one leaves the newer one in place. Kind 0, kind
                // 1 and every other kind run this same check.
                if (current == dialog) {
                    UpdateManager.alertDialog = null;
                    return;
                }
                return;
            }
            case 1: {
                AppDialog current = UpdateManager.alertDialog;
                if (current == dialog) {
                    UpdateManager.alertDialog = null;
                    return;
                }
                return;
            }
        }
        AppDialog current = UpdateManager.alertDialog;
        if (current == dialog) {
            UpdateManager.alertDialog = null;
        }
    }
}
