/*
 * Checks an RSA-SSA-PSS signature in two stages. First its own check strips the key's output
 * prefix, then Tink's RsaSsaPssVerifyJce verifies the rest against the data. The hashes and the
 * salt length are fixed when the verifier is built.
 */
package unnamed;

import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce;

import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/**
 * Verifies RSA-SSA-PSS signatures through the platform's JCE: a signature starts with the key's
 * output prefix, and what it signs is the data with messageSuffix appended.
 */
public final class RsaPssVerifier implements PublicKeyVerify {
    private final RsaSsaPssVerifyJce verifier;
    private final byte[] outputPrefix;
    private final byte[] messageSuffix;

    public RsaPssVerifier(RSAPublicKey publicKey, HashAlgorithm signatureHash, HashAlgorithm mgf1Hash,
            int saltLength, byte[] outputPrefix, byte[] messageSuffix) throws GeneralSecurityException {
        // signatureHash and mgf1Hash supply their type field to the JCE verifier, and any key or
        // setting that verifier rejects surfaces here as a GeneralSecurityException.
        this.verifier = new RsaSsaPssVerifyJce(publicKey, signatureHash.type, mgf1Hash.type, saltLength);
        this.outputPrefix = outputPrefix;
        this.messageSuffix = messageSuffix;
    }

    @Override
    public void verify(byte[] signature, byte[] data) throws GeneralSecurityException {
        // A signature shorter than the prefix, or one whose first bytes differ from it, fails
        // before any RSA work.
        if (signature.length < outputPrefix.length
                || !Arrays.equals(outputPrefix, Arrays.copyOf(signature, outputPrefix.length))) {
            throw new GeneralSecurityException("Invalid signature (output prefix mismatch)");
        }
        // With a 5-byte prefix, a 261-byte signature leaves 256 raw bytes; an empty prefix leaves
        // the signature whole.
        byte[] rawSignature = Arrays.copyOfRange(signature, outputPrefix.length, signature.length);
        byte[] signed = data;
        // An empty suffix verifies data itself. The one-byte LEGACY suffix turns 10 data bytes
        // into 11 ending in 0, in a new array, so the caller's array is not changed.
        if (messageSuffix.length > 0) {
            signed = Arrays.copyOf(data, data.length + messageSuffix.length);
            System.arraycopy(messageSuffix, 0, signed, data.length, messageSuffix.length);
        }
        verifier.verify(rawSignature, signed);
    }
}
