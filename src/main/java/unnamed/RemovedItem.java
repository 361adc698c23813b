package unnamed;

public final class RemovedItem {
    public final Item item;

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }

    public RemovedItem(Item item) {
        this.item = item;
    }
}
