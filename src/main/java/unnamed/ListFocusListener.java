package unnamed;

import android.view.View;

/**
 * Restyles an OptionDialog's rows when its list gains or loses focus, since the focused look
 * follows list focus.
 */
public final class ListFocusListener implements View.OnFocusChangeListener {
    public final OptionDialog dialog;
    public final int kind;

    public ListFocusListener(OptionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        OptionDialog.updateButtonStates(dialog);
    }
}
