package unnamed;

import java.math.BigInteger;

/** The finite field a curve is defined over: its characteristic and its dimension over the prime field. */
public interface CurveBase {
    int dimension();

    BigInteger characteristic();
}
