package unnamed;

import java.math.BigInteger;

/**
 * A curve over a characteristic-two field: degree m, reduction exponents k1, k2, k3 (k2 = k3 = 0
 * for a trinomial) and the point at infinity.
 */
public final class F2mCurve extends ECCurveBase {
    public int degree;
    public int k1;
    public int k2;
    public int k3;
    public CurvePoint infinity;

    public F2mCurve(BinaryCurve field) {
        super(field);
    }

    public ECFieldElement fromBigInteger(BigInteger x) {
        return new ECFieldElement(degree, k1, k2, k3, x);
    }
}
