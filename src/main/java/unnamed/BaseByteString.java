package unnamed;

/**
 * A leaf byte string, which holds its bytes itself; hash caches the hash code once it is known
 * (0 while unknown).
 */
public abstract class BaseByteString extends ByteStringNode {
    public int hash;

    /** The byte at index; throws an index exception outside 0..size-1. */
    public abstract byte byteAt(int index);

    /** The byte at index, with no bounds check beyond the array's own. */
    public abstract byte internalByteAt(int index);
}
