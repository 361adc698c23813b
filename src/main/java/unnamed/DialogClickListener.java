package unnamed;

import android.view.View;

/**
 * Clicks of an OptionDialog. Kind 0 is a tap on the dimmed root outside the panel: it cancels,
 * which honours params.cancelable. Kind 1 is the button under the list: it closes with no
 * selection (-1).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final OptionDialog dialog;
    public final int kind;

    public DialogClickListener(OptionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            dialog.cancel();
        } else {
            dialog.dismissWithResult(-1);
        }
    }
}
