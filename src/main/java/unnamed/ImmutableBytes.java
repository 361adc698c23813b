package unnamed;

import java.util.Arrays;

/** Bytes that never change once made; toByteArray gives a copy. */
public final class ImmutableBytes {
    private final byte[] bytes;

    public ImmutableBytes(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
