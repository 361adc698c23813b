package unnamed;

/** An annotation argument whose value is an array, under the member's name. */
public final class ArrayValue2 {
    public final m17 name;
    public final Object[] value;

    public ArrayValue2(m17 name, Object[] value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " = " + java.util.Arrays.toString(value);
    }
}
