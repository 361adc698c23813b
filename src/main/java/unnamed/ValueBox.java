package unnamed;

/** Holds one value, fixed when the box is made. */
public final class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
