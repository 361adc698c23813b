package unnamed;

/**
 * A byte array read from a start offset onward; subclasses such as ByteArraySlice give the view
 * its own type.
 */
public abstract class ByteArrayBase {
    public final byte[] bytes;
    public final int offset;

    public ByteArrayBase(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
