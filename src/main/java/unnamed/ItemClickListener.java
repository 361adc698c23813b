/*
 * Turns a row click in the option list into a choice on the owning OptionDialog. Clicks on the
 * leading row, on positions beyond the items and on disabled items are ignored. A valid click
 * dismisses the dialog with the item's zero-based index; for example, row 3 picks item 2.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final OptionDialog dialog;

    public ItemClickListener(OptionDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The first row is not an item, so positions are shifted by one.
        position -= 1;

        OptionDialog optionDialog = this.dialog;
        DialogParams params = optionDialog.params;

        // Row 0 becomes -1 after the shift and is rejected here, together with any position at or
        // past the number of items.
        if (position < 0 || position >= params.items.size())
            return;

        if (!((ButtonItem) params.items.get(position)).disabled) {
            optionDialog.dismissWithResult(position);
        }
    }
}
