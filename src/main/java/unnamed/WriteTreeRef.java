package unnamed;

/** The pending writes seen from one path. */
public final class WriteTreeRef {
    public final TreePath path;
    public final ValueHolder holder;

    public WriteTreeRef(TreePath path, ValueHolder holder) {
        this.path = path;
        this.holder = holder;
    }
}
