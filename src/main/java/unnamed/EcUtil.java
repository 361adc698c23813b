/*
 * Works with points on the NIST prime curves through the JCA types. decodePoint turns an
 * uncompressed or compressed encoding into an ECPoint, and checkOnCurve tests a point against the
 * curve equation. computeSharedSecret runs ECDH after running the same check on the peer's point.
 * Both decodePoint and computeSharedSecret call checkOnCurve first, so a point that fails it is
 * never returned or used in a key agreement, and every failure surfaces as
 * GeneralSecurityException.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import javax.crypto.KeyAgreement;

/** Elliptic-curve helpers for the NIST prime curves: parameters, point decoding and ECDH. */
public final class EcUtil {
    private EcUtil() {
    }

    public static ECParameterSpec getCurveSpec(CurveType curveType) {
        return curveType.parameterSpec;
    }

    /** Decodes a point written in the given format and checks that it lies on the curve. */
    public static ECPoint decodePoint(EllipticCurve curve, PointFormat format, byte[] encoded) throws GeneralSecurityException {
        // The cast holds only for curves over a prime field; any other field throws
        // ClassCastException.
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        // size is the byte length of a field element. For P-256, p − 1 has 256 bits, so size is
        // (256 + 7) / 8 = 32, an uncompressed point is 65 bytes and a compressed one 33; for P-521
        // the numbers are 66, 133 and 67.
        int size = (p.subtract(BigInteger.ONE).bitLength() + 7) / 8;
        ECPoint point;
        switch (format) {
            case UNCOMPRESSED:
                if (encoded.length != 2 * size + 1 || encoded[0] != 4) {
                    throw new GeneralSecurityException("invalid point encoding");
                }
                // x is bytes 1 to size and y the rest, both read as unsigned big-endian numbers.
                point = new ECPoint(
                        new BigInteger(1, java.util.Arrays.copyOfRange(encoded, 1, size + 1)),
                        new BigInteger(1, java.util.Arrays.copyOfRange(encoded, size + 1, encoded.length)));
                break;
            case COMPRESSED:
                if (encoded.length != size + 1 || (encoded[0] != 2 && encoded[0] != 3)) {
                    throw new GeneralSecurityException("invalid point encoding");
                }
                BigInteger x = new BigInteger(1, java.util.Arrays.copyOfRange(encoded, 1, encoded.length));
                // Evaluates x^3 + ax + b as ((x·x + a)·x + b) mod p.
                BigInteger ySquared = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
                // p = 3 mod 4 for P-256, P-384 and P-521, so the root is ySquared^((p+1)/4).
                BigInteger y = ySquared.modPow(p.add(BigInteger.ONE).shiftRight(2), p);
                // Prefix 3 asks for an odd y and 2 for an even one; when the root's parity
                // differs, the other root p − y is used, and mod p keeps a zero root at 0 rather
                // than p.
                if (y.testBit(0) != (encoded[0] == 3)) {
                    y = p.subtract(y).mod(p);
                }
                point = new ECPoint(x, y);
                break;
            default:
                throw new GeneralSecurityException("invalid format: " + format);
        }
        // For a compressed point this also rejects an x not below p, and an x whose right-hand
        // side has no square root, because the computed y then fails the equation.
        checkOnCurve(point, curve);
        return point;
    }

    /** y^2 = x^3 + ax + b (mod p), with both coordinates in [0, p). */
    public static void checkOnCurve(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        // The point at infinity has null affine coordinates, so it is rejected here before signum
        // could be called on null.
        if (x == null || y == null || x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("point is outside the field");
        }
        BigInteger left = y.multiply(y).mod(p);
        BigInteger right = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!left.equals(right)) {
            throw new GeneralSecurityException("point is not on the curve");
        }
    }

    /** The ECDH shared secret (the x coordinate) of the private key and the peer's public key. */
    public static byte[] computeSharedSecret(ECPrivateKey privateKey, ECPublicKey publicKey) throws GeneralSecurityException {
        // The peer's point is checked against the private key's curve, so a point off that curve
        // is refused before the provider sees it.
        checkOnCurve(publicKey.getW(), privateKey.getParams().getCurve());
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(publicKey, true);
        return agreement.generateSecret();
    }
}
