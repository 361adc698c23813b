package unnamed;

import com.google.crypto.tink.internal.EllipticCurvesUtil;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;

/** Elliptic curve helpers on the crypto library's curve arithmetic. */
public final class EllipticCurves {
    private EllipticCurves() {
    }

    /** The uncompressed encoding of privateValue times the curve's generator. */
    public static byte[] computePublicKey(com.google.crypto.tink.subtle.EllipticCurves.CurveType curve,
            BigInteger privateValue) throws GeneralSecurityException {
        ECPoint point = EllipticCurvesUtil.multiplyByGenerator(privateValue,
                com.google.crypto.tink.subtle.EllipticCurves.getCurveSpec(curve));
        return com.google.crypto.tink.subtle.EllipticCurves.pointEncode(curve,
                com.google.crypto.tink.subtle.EllipticCurves.PointFormatType.UNCOMPRESSED, point);
    }
}
