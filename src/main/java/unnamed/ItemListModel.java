package unnamed;

import java.util.List;

/** Holds the items a list shows and whether more of them are being loaded. */
public final class ItemListModel {
    public List items;
    public boolean loading;

    public ItemListModel(List items) {
        this.items = items;
    }

    public void setItems(List items, boolean loading) {
        this.items = items;
        this.loading = loading;
    }
}
