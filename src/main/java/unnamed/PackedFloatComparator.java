/*
 * Orders longs that pack a float in the high 32 bits and flags in bits 0 and 1; a set bit 0 always
 * sorts first.
 */
package unnamed;

public abstract class PackedFloatComparator {
    public static final int compareEncoded(long j, long j2) {
        boolean zIsFlag1Set = isFlag1Set(j);
        if (zIsFlag1Set != isFlag1Set(j2)) {
            return zIsFlag1Set ? -1 : 1;
        }
        int iSignum = (int) Math.signum(toFloatValue(j) - toFloatValue(j2));
        // When bit 0 is equal, bit 1 set sorts first if both floats are non-negative and bit 1
        // differs, so 3.0 with bit 1 precedes 2.0 without it; otherwise float order decides.
        return (Math.min(toFloatValue(j), toFloatValue(j2)) < 0.0f || isFlag2Set(j) == isFlag2Set(j2)) ? iSignum : isFlag2Set(j) ? -1 : 1;
    }

    public static final float toFloatValue(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final boolean isFlag2Set(long j) {
        return (j & 2) != 0;
    }

    public static final boolean isFlag1Set(long j) {
        return (j & 1) != 0;
    }
}
