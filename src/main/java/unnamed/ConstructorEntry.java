package unnamed;

/** A registered way of making a primitive from a key: the key class taken and the primitive class made. */
public final class ConstructorEntry {
    public final Class keyClass;
    public final Class primitiveClass;

    public ConstructorEntry(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
