package unnamed;

import org.bouncycastle.math.field.FiniteFields;
import org.bouncycastle.math.field.PolynomialExtensionField;

import java.math.BigInteger;

/**
 * A characteristic-two field given by the exponents of its reduction polynomial, e.g. {0, 3, 6,
 * 7, 163}; BouncyCastle's extension field does the work.
 */
public final class BinaryCurve implements CurveBase {
    private final PolynomialExtensionField field;

    public BinaryCurve(int[] exponents) {
        this.field = FiniteFields.getBinaryExtensionField(exponents);
    }

    @Override
    public int dimension() {
        return field.getDimension();
    }

    @Override
    public BigInteger characteristic() {
        return field.getCharacteristic();
    }
}
