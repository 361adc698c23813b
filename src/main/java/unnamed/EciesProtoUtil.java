/*
 * Static mappings used when ECIES keys are written as protos: from key parameters to EciesParams,
 * from a curve name to the library's NIST curve type, and from a variant to its output prefix.
 */
package unnamed;

import com.google.crypto.tink.proto.EllipticCurveType;

import java.security.GeneralSecurityException;

/** Proto mapping of ECIES curves, parameters and variants. */
public final class EciesProtoUtil {
    private EciesProtoUtil() {
    }

    public static EciesParams toEciesParams(EciesKeyParams params) {
        // Enum valueOf needs the name to match an EllipticCurveType constant exactly; any other
        // name throws IllegalArgumentException, and null throws NullPointerException.
        return new EciesParams(EllipticCurveType.valueOf(params.curve.curveType));
    }

    /** The NIST curve of a curve name; Curve25519 has no point form here. */
    public static com.google.crypto.tink.subtle.EllipticCurves.CurveType curveFor(String curveType)
            throws GeneralSecurityException {
        // A switch on a null string throws NullPointerException.
        switch (curveType) {
            case CurveTypes.NIST_P256:
                return com.google.crypto.tink.subtle.EllipticCurves.CurveType.NIST_P256;
            case CurveTypes.NIST_P384:
                return com.google.crypto.tink.subtle.EllipticCurves.CurveType.NIST_P384;
            case CurveTypes.NIST_P521:
                return com.google.crypto.tink.subtle.EllipticCurves.CurveType.NIST_P521;
            default:
                // Reached by any name other than the three NIST ones, Curve25519 included.
                throw new GeneralSecurityException("Unable to serialize CurveType " + curveType);
        }
    }

    public static OutputPrefixType encodeParams(Variant variant) {
        // The variant itself decides its prefix.
        return variant.outputPrefix();
    }
}
