package unnamed;

/** One value a source delivers to its sink. */
public final class ListenerValue {
    public final Object value;

    public ListenerValue(Object value) {
        this.value = value;
    }
}
