/*
 * Turns this code's RSA-SSA-PSS public key into a Tink RsaSsaPssPublicKey and asks Tink's
 * Conscrypt-backed verifier for a verifier over it. The parameters come from the key's
 * RsaPssParameters. Two private switches translate the hash names and the prefix variant, and the
 * modulus size is read from the modulus itself.
 */
package unnamed;

import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.internal.RsaSsaPssVerifyConscrypt;

import java.security.GeneralSecurityException;

/**
 * RSA-SSA-PSS verifiers on Conscrypt; without a Conscrypt provider creation fails with
 * NoSuchProviderException, and the caller falls back to the platform's JCE.
 */
public final class RsaPssNativeVerifiers {
    private RsaPssNativeVerifiers() {
    }

    public static Object create(RsaPublicKeyWrapper key) throws GeneralSecurityException {
        RsaPssParameters parameters = key.parameters;
        // The modulus size is the modulus's bit length, so a 2048-bit modulus gives 2048. The salt
        // length and both hashes are taken from the key's parameters unchanged.
        RsaSsaPssParameters libraryParameters = RsaSsaPssParameters.builder()
                .setModulusSizeBits(key.modulus.bitLength())
                .setPublicExponent(key.publicExponent)
                .setSigHashType(hashOf(parameters.signatureHash))
                .setMgf1HashType(hashOf(parameters.mgf1Hash))
                .setSaltLengthBytes(parameters.saltLength)
                .setVariant(variantOf(parameters.variant))
                .build();
        // The id requirement passes through unchanged and is null for keys without an id.
        RsaSsaPssPublicKey libraryKey = RsaSsaPssPublicKey.builder()
                .setParameters(libraryParameters)
                .setModulus(key.modulus)
                .setIdRequirement(key.idRequirement)
                .build();
        return RsaSsaPssVerifyConscrypt.create(libraryKey);
    }

    /**
     * Only the three names SHA256, SHA384 and SHA512 map. Any other name, such as SHA1, ends
     * creation with a GeneralSecurityException.
     */
    private static RsaSsaPssParameters.HashType hashOf(String name) throws GeneralSecurityException {
        switch (name) {
            case "SHA256":
                return RsaSsaPssParameters.HashType.SHA256;
            case "SHA384":
                return RsaSsaPssParameters.HashType.SHA384;
            case "SHA512":
                return RsaSsaPssParameters.HashType.SHA512;
            default:
                throw new GeneralSecurityException("Unsupported RSA-SSA-PSS hash: " + name);
        }
    }

    /**
     * TINK, CRUNCHY and LEGACY map by name. Every other Variant value becomes NO_PREFIX.
     */
    private static RsaSsaPssParameters.Variant variantOf(Variant variant) {
        switch (variant) {
            case TINK:
                return RsaSsaPssParameters.Variant.TINK;
            case CRUNCHY:
                return RsaSsaPssParameters.Variant.CRUNCHY;
            case LEGACY:
                return RsaSsaPssParameters.Variant.LEGACY;
            default:
                return RsaSsaPssParameters.Variant.NO_PREFIX;
        }
    }
}
