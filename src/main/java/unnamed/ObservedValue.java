package unnamed;

/** The current value of a broadcaster. */
public final class ObservedValue {
    public final Object value;

    public ObservedValue(Object value) {
        this.value = value;
    }
}
