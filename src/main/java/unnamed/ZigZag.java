/*
 * Decodes zigzag-encoded ints and longs, mapping 0, 1, 2, 3 back to 0, -1, 1, -2.
 */
package unnamed;

public abstract class ZigZag {
    public static final Object EMPTY_LOCK;

    public static int decodeZigZag(int value) {
        return value >>> 1 ^ -(value & 1);
    }

    public static long decodeZigZag(long value) {
        return value >>> 1 ^ -(value & 1L);
    }

    static {
        EMPTY_LOCK = new Object();
    }
}
