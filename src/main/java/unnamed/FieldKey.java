package unnamed;

/**
 * A key of a set of values: the type its values must have, and whether it may hold several values
 * (repeated) or one.
 */
public final class FieldKey {
    public final Class type;
    public final boolean repeated;

    public FieldKey(Class type, boolean repeated) {
        this.type = type;
        this.repeated = repeated;
    }
}
