package unnamed;

/** An annotation argument whose value is an enum constant, under the member's name. */
public final class EnumValue {
    public final m17 name;
    public final Enum value;

    public EnumValue(m17 name, Enum value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " = " + value;
    }
}
