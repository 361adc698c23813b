package unnamed;

/** A source of updates: the state current when the next update is delivered. */
public final class ListenerSource {
    public volatile Object current;

    public ListenerSource(Object current) {
        this.current = current;
    }
}
