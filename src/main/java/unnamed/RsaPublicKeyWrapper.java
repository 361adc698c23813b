package unnamed;

import com.google.crypto.tink.util.Bytes;

import java.math.BigInteger;

/**
 * An RSA-SSA-PSS public key: its parameters, modulus and public exponent, the prefix its signatures
 * carry and its id requirement (null for keys without an id).
 */
public final class RsaPublicKeyWrapper implements CryptoKey {
    public final RsaPssParameters parameters;
    public final BigInteger modulus;
    public final BigInteger publicExponent;
    public final Bytes outputPrefix;
    public final Integer idRequirement;

    public RsaPublicKeyWrapper(RsaPssParameters parameters, BigInteger modulus, BigInteger publicExponent,
            Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
