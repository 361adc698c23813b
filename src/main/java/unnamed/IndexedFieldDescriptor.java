package unnamed;

/** A metadata key that also has an index among the keys of its kind. */
public final class IndexedFieldDescriptor extends FieldDescriptor {
    public final int index;

    public IndexedFieldDescriptor(String label, Class<?> valueType, boolean canRepeat, boolean custom, int index) {
        super(label, valueType, canRepeat, custom);
        this.index = index;
    }
}
