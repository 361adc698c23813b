package unnamed;

/** An annotation argument whose value is a class literal, under the member's name. */
public final class ClassValue {
    public final m17 name;
    public final Class value;

    public ClassValue(m17 name, Class value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " = " + value;
    }
}
