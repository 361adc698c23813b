package unnamed;

import java.math.BigInteger;

/** A curve over a prime field: the prime, its fast-reduction residue and the point at infinity. */
public final class FpCurve extends ECCurveBase {
    public BigInteger prime;
    public BigInteger residue;
    public CurvePoint infinity;

    public FpCurve(PrimeField field) {
        super(field);
    }

    /** x as an element of the field; it must lie in [0, prime). */
    public ECFieldElement fromBigInteger(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(prime) >= 0) {
            throw new IllegalArgumentException("x value invalid for Fp field element");
        }
        return new ECFieldElement(x, prime.bitLength());
    }
}
