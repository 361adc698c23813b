package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list shown in a drop-down popup. While the list selection is hidden the list behaves as in
 * touch mode, so no row is drawn as selected until the user moves through it with keys.
 */
public final class PopupListView extends ListView {
    public boolean listSelectionHidden;

    public PopupListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        return this.listSelectionHidden || super.isInTouchMode();
    }
}
