package unnamed;

/**
 * A metadata key of a log statement: its label, the type of its values, whether one statement
 * may carry it more than once, and whether it is a custom key rather than a built-in one.
 */
public class FieldDescriptor {
    public final String label;
    public final Class<?> valueType;
    public final boolean canRepeat;
    public final boolean custom;

    public FieldDescriptor(String label, Class<?> valueType, boolean canRepeat, boolean custom) {
        this.label = label;
        this.valueType = valueType;
        this.canRepeat = canRepeat;
        this.custom = custom;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "/" + label + "[" + valueType.getName() + "]";
    }
}
