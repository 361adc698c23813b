package unnamed;

/** An annotation argument whose value is a primitive or string, under the member's name. */
public final class PrimitiveValue {
    public final m17 name;
    public final Object value;

    public PrimitiveValue(m17 name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " = " + value;
    }
}
