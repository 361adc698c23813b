package unnamed;

/** Word-array arithmetic on little-endian arrays of 32-bit words read as unsigned. */
public final class BigIntHelper {
    private BigIntHelper() {
    }

    /**
     * Adds the first len words of x into z in place, word by word with carry, and returns the carry
     * out of the top word (0 or 1).
     */
    public static int addArrays(int len, int[] x, int[] z) {
        long sum = 0L;
        for (int i = 0; i < len; i++) {
            sum = (x[i] & 0xFFFFFFFFL) + (z[i] & 0xFFFFFFFFL) + sum;
            z[i] = (int) sum;
            sum >>>= 32;
        }
        return (int) sum;
    }
}
