package unnamed;

/** How far a growing array is enlarged when it runs out of room. */
public final class ArrayGrowth {
    private ArrayGrowth() {
    }

    /**
     * A capacity of at least minCapacity: half as much again as the old one plus one, or, when
     * that is still too small, the next power of two above minCapacity - 1. Overflow gives
     * Integer.MAX_VALUE.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (capacity < 0) {
            capacity = Integer.MAX_VALUE;
        }
        return capacity;
    }
}
