package unnamed;

import java.math.BigInteger;

/** Helpers of prime-field arithmetic. */
public final class CurveMath {
    private CurveMath() {
    }

    /**
     * For a prime of at least 96 bits whose top 64 bits are all set, r = 2^bits - p, which lets
     * reduction modulo p use shifts; null for any other prime.
     */
    public static BigInteger residue(BigInteger prime) {
        int bitLength = prime.bitLength();
        if (bitLength >= 96 && prime.shiftRight(bitLength - 64).longValue() == -1L) {
            return BigInteger.ONE.shiftLeft(bitLength).subtract(prime);
        }
        return null;
    }
}
