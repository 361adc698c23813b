/*
 * Wraps a byte array; the constructor stores the caller's array itself, not a copy, so later
 * changes to it show through data.
 */
package unnamed;

public final class ByteBlob {
    public final byte[] data;

    public ByteBlob(byte[] data) {
        this.data = data;
    }
}
