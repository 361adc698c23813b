package unnamed;

import org.bouncycastle.math.field.FiniteField;
import org.bouncycastle.math.field.FiniteFields;

import java.math.BigInteger;

/** The prime field of a characteristic, dimension 1; BouncyCastle's prime field does the work. */
public final class PrimeField implements CurveBase {
    private final FiniteField field;

    public PrimeField(BigInteger characteristic) {
        this.field = FiniteFields.getPrimeField(characteristic);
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
