/*
 * One OnItemSelectedListener class serves three hosts, kind choosing how target is cast and
 * handled. An OptionDialog has its touch state cleared, every list row unpressed and its buttons
 * refreshed; a PopupHost has list selection shown again on a real position; any other kind passes
 * the position to a SpinnerHost.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Item-selection listener shared by several hosts; {@link #kind} picks the behaviour.
 */
public final class SelectionListener2 implements AdapterView.OnItemSelectedListener {
    // region Fields
    /**
     * Discriminator: 0 = {@link OptionDialog}, 1 = {@link PopupHost}, otherwise {@link SpinnerHost}.
     */
    public final int kind;
    /**
     * Cast according to kind in each callback, so a target of the wrong type fails with
     * ClassCastException.
     */
    public final Object target;
    // endregion

    // region Constructors
    public SelectionListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    // endregion

    // region Methods
    @Override
    public final void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                OptionDialog optionDialog = (OptionDialog) target;
                optionDialog.touchState.value = null;
                ViewGroup viewGroup = optionDialog.list;
                int childCount = viewGroup.getChildCount();
                // Clears pressed state left on any row before the buttons are recomputed.
                for (int index = 0; index < childCount; index++) {
                    viewGroup.getChildAt(index).setPressed(false);
                }
                OptionDialog.updateButtonStates(optionDialog);
                return;
            case 1:
                // -1 is AdapterView.INVALID_POSITION; then, or without a list view, the popup is
                // left as it is.
                if (position != -1) {
                    PopupListView popup = ((PopupHost) target).listView;
                    if (popup != null) {
                        popup.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SpinnerHost) target).selectPosition(position);
                return;
        }
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView<?> parent) {
        // Only the OptionDialog kind reacts to losing the selection.
        switch (this.kind) {
            case 0:
                OptionDialog.updateButtonStates((OptionDialog) this.target);
                return;
            default:
                return;
        }
    }

    private final void onDeselect(android.widget.AdapterView<?> parent) {
    }

    private final void onFirstSelection(android.widget.AdapterView<?> parent) {
    }
    // endregion
}
