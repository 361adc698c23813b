package unnamed;

/** One item of a filtered list: its id and the data it shows. */
public final class ItemModel {
    public final String id;
    public final Object data;

    public ItemModel(String id, Object data) {
        this.id = id;
        this.data = data;
    }
}
