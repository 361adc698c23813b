package unnamed;

/** A value stored in a slot inside a holder. */
public final class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
