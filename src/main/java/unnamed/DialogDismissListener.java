package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Once an OptionDialog's window is gone, its result is delivered (once) and focus goes back to the
 * view that had it in the activity before the dialog, if that view is still attached.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final OptionDialog dialog;
    public final int kind;

    public DialogDismissListener(OptionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        OptionDialog dialog = this.dialog;
        dialog.animator = null;
        dialog.resultHolder.deliver();
        View focused = (View) dialog.focusedViewRef.get();
        if (focused != null && focused.isAttachedToWindow()) {
            focused.requestFocus();
        }
    }
}
