package unnamed;

/** A delivered value together with the source state it was delivered against. */
public final class ListenerUpdate {
    public final ListenerValue value;
    public final Object current;

    public ListenerUpdate(ListenerValue value, Object current) {
        this.value = value;
        this.current = current;
    }
}
