package unnamed;

/** One write of the user not yet acknowledged by the server: its id, path, data and whether it shows in events. */
public final class UserWrite {
    public final long id;
    public final TreePath path;
    public final ValueState value;
    public final boolean visible;

    public UserWrite(long id, TreePath path, ValueState value, boolean visible) {
        this.id = id;
        this.path = path;
        this.value = value;
        this.visible = visible;
    }
}
