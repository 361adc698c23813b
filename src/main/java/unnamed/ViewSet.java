package unnamed;

import java.util.Arrays;

/**
 * A hash set kept in two arrays: keys holds the elements by slot, control one byte a slot, eight
 * to a long. A byte below 128 marks a filled slot (it holds seven bits of the element's hash),
 * 0x80 an empty one; the byte after the last slot is 0xFF. There are 2^k - 1 slots.
 */
public final class ViewSet {
    private static final long EMPTY = 0x80L;
    private static final long ALL_EMPTY = 0x8080808080808080L;

    public Object[] keys;
    public long[] control;
    private int size;

    public ViewSet() {
        allocate(7);
    }

    private void allocate(int capacity) {
        this.keys = new Object[capacity];
        this.control = new long[(capacity + 1) / 8 + 1];
        Arrays.fill(this.control, ALL_EMPTY);
        setControl(capacity, 0xFFL);
        this.size = 0;
    }

    private long controlAt(int slot) {
        return (this.control[slot >> 3] >>> ((slot & 7) * 8)) & 0xFFL;
    }

    private void setControl(int slot, long value) {
        int shift = (slot & 7) * 8;
        this.control[slot >> 3] = (this.control[slot >> 3] & ~(0xFFL << shift)) | (value << shift);
    }

    /** Adds element; false when it was already there. */
    public boolean add(Object element) {
        int hash = element == null ? 0 : element.hashCode();
        int capacity = this.keys.length;
        int slot = Math.floorMod(hash, capacity);
        while (controlAt(slot) != EMPTY) {
            Object key = this.keys[slot];
            if (key == null ? element == null : key.equals(element)) {
                return false;
            }
            slot = (slot + 1) % capacity;
        }
        // Grows before the table is more than seven eighths full, so a probe always ends.
        if ((this.size + 1) * 8 > capacity * 7) {
            Object[] old = this.keys;
            long[] oldControl = this.control;
            allocate(capacity * 2 + 1);
            for (int i = 0; i < old.length; i++) {
                if (((oldControl[i >> 3] >>> ((i & 7) * 8)) & 0xFFL) < 0x80L) {
                    add(old[i]);
                }
            }
            return add(element);
        }
        this.keys[slot] = element;
        setControl(slot, hash & 0x7FL);
        this.size++;
        return true;
    }
}
