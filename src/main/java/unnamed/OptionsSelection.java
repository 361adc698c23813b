/*
 * Relays both selection events of an AdapterView to OptionDialog.updateButtonStates, so the
 * dialog's rows are refreshed whether an item is chosen or the selection clears.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Restyles an OptionDialog's rows whenever the list's selection moves or clears.
 */
public final class OptionsSelection implements AdapterView.OnItemSelectedListener {
    public final OptionDialog dialog;
    public final int kind;

    public OptionsSelection(OptionDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The position, view and id are not passed on; only the dialog is.
        OptionDialog.updateButtonStates(dialog);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        OptionDialog.updateButtonStates(dialog);
    }
}
