package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Taps on a PopupMenuDialog's rows. Positions are shifted by the title header. A plain menu stores
 * the chosen index in selectedIndex and closes. A live menu stores the chosen row's key in title
 * and closes unless the row keeps the menu open. Disabled rows and section headings do nothing.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final MenuListView listView;
    public final PopupMenuDialog dialog;
    public final List buttonItems;

    public MenuItemClickListener(MenuListView listView, PopupMenuDialog dialog, List buttonItems) {
        this.listView = listView;
        this.dialog = dialog;
        this.buttonItems = buttonItems;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        int index = position - listView.getHeaderViewsCount();
        PopupMenuDialog dialog = this.dialog;
        List rows = dialog.items;
        if (rows != null) {
            if (index < 0 || index >= rows.size()) {
                return;
            }
            LiveMenuRow row = (LiveMenuRow) rows.get(index);
            if (row.isHeader || row.item.disabled) {
                return;
            }
            dialog.title = row.key;
            if (!row.keepsOpen) {
                dialog.dismiss();
            }
            return;
        }
        if (index < 0 || index >= buttonItems.size()) {
            return;
        }
        if (((ButtonItem) buttonItems.get(index)).disabled) {
            return;
        }
        dialog.selectedIndex = index;
        dialog.dismiss();
    }
}
