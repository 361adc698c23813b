package unnamed;

import java.util.Arrays;

/**
 * Holds a fixed run of bytes.
 */
public final class KeyHolder {
    public final byte[] data;

    public KeyHolder(byte[] data) {
        this.data = data;
    }

    /** Holds a copy of the bytes, so later changes to the array do not reach it. */
    public static KeyHolder copyOf(byte[] bytes) {
        return new KeyHolder(Arrays.copyOf(bytes, bytes.length));
    }

    /** A copy of the bytes. */
    public byte[] getBytes() {
        return Arrays.copyOf(data, data.length);
    }

    /** Holds the given bytes as they are, without copying them. */
    public static KeyHolder wrap(byte[] bytes) {
        return new KeyHolder(bytes);
    }
}
