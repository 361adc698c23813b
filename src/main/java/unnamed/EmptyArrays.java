/*
 * Holds a zero constant and shared zero-length arrays of caches and value types.
 */
package unnamed;

public abstract class EmptyArrays extends ConstantsHolder {
    public static final int ZERO = 0;
    public static final BoundedCache[] EMPTY_CACHES = new BoundedCache[0];
    public static final ValueType[] EMPTY_VALUE_TYPES = new ValueType[0];
}
