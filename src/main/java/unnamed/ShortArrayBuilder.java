package unnamed;

import java.util.Arrays;

/** Collects shorts: buffer holds them, position is how many there are. */
public final class ShortArrayBuilder {
    public short[] buffer;
    public int position;

    /** Grows buffer so it holds at least capacity elements, doubling it when it must grow. */
    public void ensureCapacity(int capacity) {
        if (this.buffer.length < capacity) {
            this.buffer = Arrays.copyOf(this.buffer, Math.max(capacity, this.buffer.length * 2));
        }
    }
}
