/*
 * Holds the numbers of an RSA-SSA-PSS private key together with the public key data, meaning the
 * parameters and id requirement, that they belong to. It is built in one constructor call, and
 * nothing checks the values.
 */
package unnamed;

import java.math.BigInteger;

/** An RSA-SSA-PSS private key; each number sits in the value of its ObjectHolder. */
public final class RsaPrivateKeyProto implements KeyMessage {
    public final RsaPssPublicKeyData parameters;
    public final ObjectHolder modulus;
    public final ObjectHolder publicExponent;
    public final ObjectHolder privateExponent;
    public final ObjectHolder prime1;
    public final ObjectHolder prime2;
    public final ObjectHolder exponent1;
    public final ObjectHolder exponent2;
    public final ObjectHolder crtCoefficient;

    /**
     * Wraps each of the eight numbers in a new ObjectHolder, in the order given: n, e, d, the two
     * primes, the two CRT exponents and the CRT coefficient. parameters is stored as passed.
     */
    public RsaPrivateKeyProto(RsaPssPublicKeyData parameters, BigInteger modulus, BigInteger publicExponent,
            BigInteger privateExponent, BigInteger prime1, BigInteger prime2, BigInteger exponent1,
            BigInteger exponent2, BigInteger crtCoefficient) {
        this.parameters = parameters;
        this.modulus = new ObjectHolder(modulus);
        this.publicExponent = new ObjectHolder(publicExponent);
        this.privateExponent = new ObjectHolder(privateExponent);
        this.prime1 = new ObjectHolder(prime1);
        this.prime2 = new ObjectHolder(prime2);
        this.exponent1 = new ObjectHolder(exponent1);
        this.exponent2 = new ObjectHolder(exponent2);
        this.crtCoefficient = new ObjectHolder(crtCoefficient);
    }
}
