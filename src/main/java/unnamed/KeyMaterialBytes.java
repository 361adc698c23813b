package unnamed;

import java.util.Arrays;

/** Secret key bytes; toByteArray gives a copy. */
public final class KeyMaterialBytes {
    private final byte[] bytes;

    public KeyMaterialBytes(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
