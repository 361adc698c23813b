package unnamed;

import java.util.Arrays;

/** An immutable run of key bytes. */
public final class KeyBytes {
    private final byte[] data;

    private KeyBytes(byte[] data) {
        this.data = data;
    }

    /** Holds a copy, so later changes to the array do not reach it. */
    public static KeyBytes copyOf(byte[] bytes) {
        return new KeyBytes(Arrays.copyOf(bytes, bytes.length));
    }

    /** A copy of the bytes. */
    public byte[] toByteArray() {
        return Arrays.copyOf(data, data.length);
    }
}
