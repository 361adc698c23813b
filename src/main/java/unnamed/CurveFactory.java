package unnamed;

import java.math.BigInteger;

/** The shared prime fields of characteristic 2 and 3, and characteristic-two fields by exponents. */
public final class CurveFactory {
    public static final PrimeField GF_TWO = new PrimeField(BigInteger.valueOf(2L));
    public static final PrimeField GF_THREE = new PrimeField(BigInteger.valueOf(3L));

    private CurveFactory() {
    }

    public static BinaryCurve binaryField(int[] exponents) {
        return new BinaryCurve(exponents);
    }
}
