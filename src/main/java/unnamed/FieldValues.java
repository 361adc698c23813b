package unnamed;

/**
 * Key and value pairs in a fixed order, read by position. A repeated key may appear at several
 * positions, one value at each.
 */
public abstract class FieldValues {
    public abstract int size();

    public abstract FieldKey keyAt(int index);

    public abstract Object valueAt(int index);
}
