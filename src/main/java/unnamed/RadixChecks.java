package unnamed;

/**
 * Checks a radix before digits are parsed or printed in it.
 */
public final class RadixChecks {
    private RadixChecks() {
    }

    /** Returns radix when it lies in 2..36, the radices Character supports; otherwise throws. */
    public static int check(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
