package unnamed;

public abstract class IntArrayMath {

    /**
     * Adds a and b word by word with carry into c when sign is negative; otherwise copies b into c.
     */
    public static void addWithCarry(int sign, int[] a, int[] b, int[] c) {
        // Only a negative sign adds; otherwise b is copied unchanged. Lengths come from a, so b
        // and c need at least a.length words. A carry out of the top word is dropped.
        if (sign < 0) {
            long sum = 0L;
            for (int n = 0, len = a.length; n < len; n++) {
                // Masking with 0xFFFFFFFFL reads each word as unsigned, so the 64-bit sum holds
                // both words plus the carry without overflow.
                sum = (b[n] & 0xFFFFFFFFL) + (a[n] & 0xFFFFFFFFL) + sum;
                c[n] = (int)sum;
                sum >>>= 32;
            }
        }
        else System.arraycopy(b, 0, c, 0, a.length); // Just copy b
    }

    /**
     * y must have at least one nonzero word, or the first loop never ends. Every zero bit removed
     * from the low end of y halves z once, adding x first when z is odd. Returns the carry that
     * sits above z's top word.
     */
    public static int shiftRightAndAccumulate(int[] x, int[] y, int yLen, int[] z, int carry)
    {
        int bitsShifted = 0;

        // Shift y down by whole words while its lowest word is zero
        for ( ; y[0] == 0; bitsShifted += 0x20)
        {
            // Shift one int to the right
            for (int shifted = 0, i = yLen; --i >= 0; ) {
                int n = y[i];
                y[i] = shifted;
                shifted = n;
            }
        }

        int bitsToShift = 0;

        // Count the trailing zero bits of the lowest word, then shift them out of y
        for (int n = y[0]; (n & 1) == 0; bitsToShift++) n >>>= 1;
        if (bitsToShift > 0)
        {
            for (int carry_int = 0, i = yLen; --i >= 0; ) {
                int n1 = y[i];
                // Java uses only the low 5 bits of a shift count, so -bitsToShift shifts by 32 -
                // bitsToShift. For y[0] = 8, bitsToShift is 3 and the higher word moves left 29.
                y[i] = carry_int << -bitsToShift | n1 >>> bitsToShift;
                carry_int = n1;
            }

            bitsShifted += bitsToShift;
        }

        // For every bit shifted out of y, adjust z when it is odd, then halve z
        for (int c = 0; c < bitsShifted; c++) {
            if ((z[0] & 1) != 0) { // Lowest bit of z is set
                if (carry < 0) {
                    long sum = 0L;
                    for (int i = 0, len = x.length; i < len; i++) {
                        sum = (x[i] & 0xFFFFFFFFL) + (z[i] & 0xFFFFFFFFL) + sum;
                        z[i] = (int)sum;
                        sum >>>= 32;
                    }

                    carry += (int) sum;
                } else carry = BigIntHelper.addArrays(x.length, x, z) + carry;
            }

            // Shift z right by one bit, feeding in the carry
            for (int n = carry, i = x.length; --i >= 0; ) {
                int n1 = z[i];
                // The low bit of the next higher word becomes bit 31 here. For the top word, the
                // low bit of carry is shifted in.
                z[i] = n << 31 | n1 >>> 1;
                n = n1;
            }
        }

        // Return the carry
        return carry;
    }
}
