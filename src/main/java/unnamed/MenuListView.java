package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

/**
 * The list of a popup menu dialog.
 */
public final class MenuListView extends ListView {
    public final Dialog dialog;

    public MenuListView(Dialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }
}
