package unnamed;

/** The owner of a layout tree: whether a measure was requested, and the observer of the state measuring reads. */
public final class LayoutOwner {
    public boolean measureRequested;
    public final ReadObserver snapshotObserver;

    public LayoutOwner(ReadObserver snapshotObserver) {
        this.snapshotObserver = snapshotObserver;
    }

    public ReadObserver getSnapshotObserver() {
        return snapshotObserver;
    }
}
