/*
 * Maps this code's RSA-SSA-PSS key data onto Tink proto values: hash names become HashType
 * constants, and a variant becomes its output prefix type.
 */
package unnamed;

import com.google.crypto.tink.proto.HashType;

/** Proto mapping of RSA-SSA-PSS parameters and variants. */
public final class RsaSsaPssUtil {
    public static final Variant VARIANT = Variant.TINK;

    private RsaSsaPssUtil() {
    }

    public static RsaSsaPssParamsProto paramsOf(RsaPssPublicKeyData publicKey) {
        RsaPssParameters parameters = publicKey.source;
        // HashType.valueOf throws IllegalArgumentException for any name that is not a HashType
        // constant.
        return new RsaSsaPssParamsProto(HashType.valueOf(parameters.signatureHash),
                HashType.valueOf(parameters.mgf1Hash), parameters.saltLength);
    }

    public static OutputPrefixType variantFor(Variant variant) {
        return variant.outputPrefix();
    }
}
