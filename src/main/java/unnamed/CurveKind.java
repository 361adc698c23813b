package unnamed;

import org.bouncycastle.math.ec.ECConstants;

/** The small integer constants of curve arithmetic (ZERO, ONE, TWO...), as BouncyCastle gives them. */
public interface CurveKind extends ECConstants {
}
