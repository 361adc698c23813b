package unnamed;

/** Integer offsets packed in a long: x in the high 32 bits, y in the low 32 bits. */
public final class IntOffsetUtils {
    private IntOffsetUtils() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }

    /** The offset whose x and y are the sums of first's and second's. */
    public static long add(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        return ((long) x << 32) | (y & 4294967295L);
    }

    /** offset moved by shift, a placeable's apparent-to-real shift packed the same way. */
    public static long scaled(long offset, long shift) {
        return add(offset, shift);
    }
}
