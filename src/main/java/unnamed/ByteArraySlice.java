/*
 * Wraps a byte array and an offset, passing both unchanged to ByteArrayBase.
 */
package unnamed;

public final class ByteArraySlice extends ByteArrayBase {
    public ByteArraySlice(byte[] bytes, int offset) {
        super(bytes, offset);
    }
}
