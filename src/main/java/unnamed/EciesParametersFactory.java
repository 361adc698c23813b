/*
 * Turns an EciesAeadHkdfParams proto and an output prefix into library EciesParameters. create
 * reads the KEM part for the curve, hash and salt, and takes the point format from the top level.
 * It parses the DEM key template and maps the prefix to a variant, then wraps the built
 * parameters. Each private mapper turns a proto enum into the library enum and throws
 * GeneralSecurityException for any value it does not list.
 */
package unnamed;

import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesHkdfKemParams;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

/** Reads ECIES parameters from their proto. */
public final class EciesParametersFactory {
    private EciesParametersFactory() {
    }

    /**
     * The parameters of params under outputPrefix: curve, HKDF hash and salt, point format (NIST
     * curves only) and the DEM's parameters read from its template (always without a prefix).
     */
    public static KeyParameters create(OutputPrefixType outputPrefix, EciesAeadHkdfParams params)
            throws GeneralSecurityException {
        EciesHkdfKemParams kem = params.getKemParams();
        EciesParameters.CurveType curve = curveOf(kem);
        EciesParameters.Builder builder = EciesParameters.builder()
                .setVariant(variantOf(outputPrefix))
                .setCurveType(curve)
                .setHashType(hashOf(kem));
        // X25519 has no point format, so one is set only for NIST curves.
        if (curve != EciesParameters.CurveType.X25519) {
            builder.setNistCurvePointFormat(pointFormatOf(params));
        }
        // The DEM template is forced to RAW, so the parsed DEM parameters carry no prefix of their
        // own; the output prefix is expressed only by the ECIES variant.
        KeyTemplate dem = params.getDemParams().getAeadDem().toBuilder()
                .setOutputPrefixType(com.google.crypto.tink.proto.OutputPrefixType.RAW)
                .build();
        // The template is serialized and parsed back, so any AEAD template the parameters format
        // knows can serve as the DEM.
        builder.setDemParameters(TinkProtoParametersFormat.parse(dem.toByteArray()));
        // An empty salt leaves the salt unset instead of setting a zero-length one.
        if (!kem.getHkdfSalt().isEmpty()) {
            builder.setSalt(Bytes.copyFrom(kem.getHkdfSalt().toByteArray()));
        }
        // Failures from parsing the DEM template or building the parameters propagate as
        // GeneralSecurityException.
        return new LibraryParameters(builder.build());
    }

    private static EciesParameters.Variant variantOf(OutputPrefixType outputPrefix) throws GeneralSecurityException {
        switch (outputPrefix) {
            case TINK:
                return EciesParameters.Variant.TINK;
            case CRUNCHY:
            // LEGACY has no ECIES variant of its own and takes the CRUNCHY one.
            case LEGACY:
                return EciesParameters.Variant.CRUNCHY;
            case RAW:
                // RAW means the ciphertext has no prefix.
                return EciesParameters.Variant.NO_PREFIX;
            default:
                // Reached by any prefix not listed above.
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix);
        }
    }

    private static EciesParameters.CurveType curveOf(EciesHkdfKemParams kem) throws GeneralSecurityException {
        switch (kem.getCurveType()) {
            case NIST_P256:
                return EciesParameters.CurveType.NIST_P256;
            case NIST_P384:
                return EciesParameters.CurveType.NIST_P384;
            case NIST_P521:
                return EciesParameters.CurveType.NIST_P521;
            case CURVE25519:
                // CURVE25519 is the proto's name for the X25519 curve type.
                return EciesParameters.CurveType.X25519;
            default:
                throw new GeneralSecurityException("Unable to parse EllipticCurveType: " + kem.getCurveType());
        }
    }

    private static EciesParameters.HashType hashOf(EciesHkdfKemParams kem) throws GeneralSecurityException {
        switch (kem.getHkdfHashType()) {
            case SHA1:
                return EciesParameters.HashType.SHA1;
            case SHA224:
                return EciesParameters.HashType.SHA224;
            case SHA256:
                return EciesParameters.HashType.SHA256;
            case SHA384:
                return EciesParameters.HashType.SHA384;
            case SHA512:
                return EciesParameters.HashType.SHA512;
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + kem.getHkdfHashType());
        }
    }

    private static EciesParameters.PointFormat pointFormatOf(EciesAeadHkdfParams params)
            throws GeneralSecurityException {
        switch (params.getEcPointFormat()) {
            case UNCOMPRESSED:
                return EciesParameters.PointFormat.UNCOMPRESSED;
            case COMPRESSED:
                return EciesParameters.PointFormat.COMPRESSED;
            case DO_NOT_USE_CRUNCHY_UNCOMPRESSED:
                // DO_NOT_USE_CRUNCHY_UNCOMPRESSED maps to the library's LEGACY_UNCOMPRESSED
                // format.
                return EciesParameters.PointFormat.LEGACY_UNCOMPRESSED;
            default:
                throw new GeneralSecurityException("Unable to parse EcPointFormat: " + params.getEcPointFormat());
        }
    }
}
