package unnamed;

/** Binds one item to a list position; the item is null until one is bound. */
public final class ViewBinder {
    private ItemModel item;
    private int position = -1;

    public final void bind(ItemModel item, int position) {
        this.item = item;
        this.position = position;
    }

    public final ItemModel getItem() {
        return item;
    }

    public final int getPosition() {
        return position;
    }
}
