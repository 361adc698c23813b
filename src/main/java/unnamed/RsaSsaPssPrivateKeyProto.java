/*
 * A mutable RSA-SSA-PSS private key message, filled field by field through its setters, with a
 * KeyProtoBuilder wrapping a fresh instance. It is serialized by building Tink's
 * RsaSsaPssPrivateKey proto. Byte fields start as ByteString.EMPTY and params as null until set.
 * Serialization folds version, params, n and e into a nested public key.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** RsaSsaPssPrivateKey proto: version, parameters, n, e, d, p, q, dp, dq and crt. */
public final class RsaSsaPssPrivateKeyProto extends KeyProtoMessage {
    public int version;
    public RsaSsaPssParamsProto params;
    public ByteString modulus = ByteString.EMPTY;
    public ByteString publicExponent = ByteString.EMPTY;
    public ByteString privateExponent = ByteString.EMPTY;
    public ByteString prime1 = ByteString.EMPTY;
    public ByteString prime2 = ByteString.EMPTY;
    public ByteString exponent1 = ByteString.EMPTY;
    public ByteString exponent2 = ByteString.EMPTY;
    public ByteString crtCoefficient = ByteString.EMPTY;

    /**
     * Each call wraps a new, empty message.
     */
    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new RsaSsaPssPrivateKeyProto());
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setParams(RsaSsaPssParamsProto params) {
        this.params = params;
    }

    public void setModulus(ByteString value) {
        this.modulus = value;
    }

    public void setPublicExponent(ByteString value) {
        this.publicExponent = value;
    }

    public void setPrivateExponent(ByteString value) {
        this.privateExponent = value;
    }

    public void setPrime1(ByteString value) {
        this.prime1 = value;
    }

    public void setPrime2(ByteString value) {
        this.prime2 = value;
    }

    public void setExponent1(ByteString value) {
        this.exponent1 = value;
    }

    public void setExponent2(ByteString value) {
        this.exponent2 = value;
    }

    public void setCrtCoefficient(ByteString value) {
        this.crtCoefficient = value;
    }

    @Override
    public KeyProtoMessage copy() {
        // Copies field by field. The copy shares params and the byte strings, which ByteString
        // keeps immutable, and each setter replaces a reference, so a later setter call on either
        // message does not reach the other.
        RsaSsaPssPrivateKeyProto copy = new RsaSsaPssPrivateKeyProto();
        copy.version = version;
        copy.params = params;
        copy.modulus = modulus;
        copy.publicExponent = publicExponent;
        copy.privateExponent = privateExponent;
        copy.prime1 = prime1;
        copy.prime2 = prime2;
        copy.exponent1 = exponent1;
        copy.exponent2 = exponent2;
        copy.crtCoefficient = crtCoefficient;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        // The public key nested in the private key carries the same version as the outer message,
        // and its n and e come from modulus and publicExponent.
        com.google.crypto.tink.proto.RsaSsaPssPublicKey.Builder publicKey =
                com.google.crypto.tink.proto.RsaSsaPssPublicKey.newBuilder()
                        .setVersion(version)
                        .setN(toLibraryBytes(modulus))
                        .setE(toLibraryBytes(publicExponent));
        // If params was never set, the nested public key has no params field at all.
        if (params != null) {
            publicKey.setParams(params.toLibraryProto());
        }
        // d, p, q, dp, dq and crt come, in that order, from the private exponent, the two primes,
        // the two exponents and the coefficient. Fields never set go through toLibraryBytes as
        // ByteString.EMPTY.
        return fromLibraryMessage(com.google.crypto.tink.proto.RsaSsaPssPrivateKey.newBuilder()
                .setVersion(version)
                .setPublicKey(publicKey.build())
                .setD(toLibraryBytes(privateExponent))
                .setP(toLibraryBytes(prime1))
                .setQ(toLibraryBytes(prime2))
                .setDp(toLibraryBytes(exponent1))
                .setDq(toLibraryBytes(exponent2))
                .setCrt(toLibraryBytes(crtCoefficient))
                .build());
    }
}
