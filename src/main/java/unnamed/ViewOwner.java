package unnamed;

/** What owns a bound view: the state the view reads from. */
public final class ViewOwner {
    public final Object state;

    public ViewOwner(Object state) {
        this.state = state;
    }
}
