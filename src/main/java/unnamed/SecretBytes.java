package unnamed;

import java.util.Arrays;

/** Key material that hands out only copies of itself. */
public final class SecretBytes {
    private final byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }

    public int size() {
        return bytes.length;
    }

    /** A copy of the secret bytes. */
    public byte[] getData() {
        return toByteArray();
    }
}
