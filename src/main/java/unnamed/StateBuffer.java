package unnamed;

import java.util.Arrays;

/** Bytes gathered so far; the copy constructor gives an independent buffer with the same bytes. */
public final class StateBuffer {
    public byte[] bytes;
    public int length;

    public StateBuffer() {
        this.bytes = new byte[0];
    }

    public StateBuffer(StateBuffer source) {
        this.bytes = Arrays.copyOf(source.bytes, source.bytes.length);
        this.length = source.length;
    }
}
