package unnamed;

import com.google.crypto.tink.internal.BigIntegerEncoding;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.RsaSsaPssParams;
import com.google.crypto.tink.proto.RsaSsaPssPublicKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/** Proto mapping of RSA-SSA-PSS public keys. */
public final class RsaPssSerialization {
    private RsaPssSerialization() {
    }

    /** The RsaSsaPssPublicKey proto (version 0) of key; hash names are HashType names such as "SHA256". */
    public static RsaSsaPssPublicKey toPublicKeyProto(RsaPublicKeyWrapper key) {
        RsaPssParameters parameters = key.parameters;
        RsaSsaPssParams params = RsaSsaPssParams.newBuilder()
                .setSigHash(HashType.valueOf(parameters.signatureHash))
                .setMgf1Hash(HashType.valueOf(parameters.mgf1Hash))
                .setSaltLength(parameters.saltLength)
                .build();
        return RsaSsaPssPublicKey.newBuilder()
                .setVersion(0)
                .setParams(params)
                .setN(ByteString.copyFrom(BigIntegerEncoding.toBigEndianBytes(key.modulus)))
                .setE(ByteString.copyFrom(BigIntegerEncoding.toBigEndianBytes(key.publicExponent)))
                .build();
    }

    /** The output prefix type that carries variant. */
    public static OutputPrefixType toOutputPrefix(Variant variant) {
        return variant.outputPrefix();
    }
}
