package unnamed;

import java.math.BigInteger;

/** An element of a curve's field: its value as an integer and the field's size in bits. */
public final class ECFieldElement {
    public final BigInteger value;
    public final int fieldSize;

    public ECFieldElement(BigInteger value, int fieldSize) {
        this.value = value;
        this.fieldSize = fieldSize;
    }

    /**
     * An element of the characteristic-two field of degree m with reduction exponents k1, k2, k3;
     * x must be a non-negative polynomial of at most m bits.
     */
    public ECFieldElement(int m, int k1, int k2, int k3, BigInteger x) {
        if (x == null || x.signum() < 0 || x.bitLength() > m) {
            throw new IllegalArgumentException("x value invalid in F2m field element");
        }
        this.value = x;
        this.fieldSize = m;
    }

    public BigInteger toBigInteger() {
        return value;
    }
}
