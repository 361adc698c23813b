package unnamed;

import android.content.DialogInterface;

/**
 * When an OptionDialog's window shows, its entry animation starts and its list takes focus, so
 * the D-pad works at once.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final OptionDialog dialog;
    public final int kind;

    public DialogShowListener(OptionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        OptionDialog dialog = this.dialog;
        dialog.animateDismiss(true);
        dialog.list.requestFocus();
    }
}
