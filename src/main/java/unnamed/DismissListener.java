package unnamed;

import android.content.DialogInterface;

// Clears the shared dialog reference once that dialog is dismissed.
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object dialog;

    public DismissListener(Object dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * Kind 1 serves the update dialog (UpdateManager.updateDialog), the other kinds the alert
     * (UpdateManager.alertDialog). The shared reference is cleared only while it still points
     * at this dialog, so a different dialog registered in the meantime stays in place.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int n = this.kind;
        Object dialog = this.dialog;
        switch (n) {
            case 0: {
                Object current = UpdateManager.alertDialog;
                if (current == dialog) {
                    UpdateManager.alertDialog = null;
                    return;
                }
                return;
            }
            case 1: {
                Object current = UpdateManager.updateDialog;
                if (current == dialog) {
                    UpdateManager.updateDialog = null;
                    return;
                }
                return;
            }
        }
        Object current = UpdateManager.alertDialog;
        if (current == dialog) {
            UpdateManager.alertDialog = null;
        }
    }
}
