package unnamed;

/** A value wrapped for an attribute binder; getValue() unwraps it. */
public final class AttributeValue {
    private final Object value;

    public AttributeValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
