package unnamed;

import java.util.Arrays;

/** The raw bytes of a private key. */
public final class RawBytes {
    private final byte[] data;

    public RawBytes(byte[] data) {
        this.data = Arrays.copyOf(data, data.length);
    }

    /** A copy of the bytes. */
    public byte[] toByteArray() {
        return Arrays.copyOf(data, data.length);
    }
}
