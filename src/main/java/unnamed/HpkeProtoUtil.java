/*
 * Turns an HPKE public key's KEM, KDF and AEAD ids into Tink's proto enums, then builds a
 * version-0 HpkePublicKey from them and the raw key bytes, wrapped in HpkeKeyProto. An id outside
 * the supported sets fails with GeneralSecurityException before any proto is built. encodeParams
 * passes a variant's output-prefix choice through unchanged.
 */
package unnamed;

import com.google.crypto.tink.proto.HpkeAead;
import com.google.crypto.tink.proto.HpkeKdf;
import com.google.crypto.tink.proto.HpkeKem;
import com.google.crypto.tink.proto.HpkeParams;
import com.google.crypto.tink.proto.HpkePublicKey;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** Proto mapping of HPKE keys and variants. */
public final class HpkeProtoUtil {
    private HpkeProtoUtil() {
    }

    /** The HpkePublicKey proto (version 0) of a key. */
    public static HpkeKeyProto hpkeParams(HpkePublicKeyProto key) throws GeneralSecurityException {
        HpkeKeyParameters params = key.params;
        // kemOf throws on an unknown KEM itself, while the KDF and AEAD helpers return -1 and
        // leave the rejection to the null check below.
        HpkeKem kem = kemOf(params.kem);
        HpkeKdf kdf = HpkeKdf.forNumber(kdfNumber(params.kdf));
        HpkeAead aead = HpkeAead.forNumber(aeadNumber(params.aead));
        // Tink's forNumber gives null for a number it lacks. For example, kdf id 4 becomes -1,
        // forNumber returns null, and serialization fails here.
        if (kdf == null || aead == null) {
            throw new GeneralSecurityException("Unable to serialize HPKE parameters");
        }
        return new HpkeKeyProto(HpkePublicKey.newBuilder()
                .setVersion(0)
                .setParams(HpkeParams.newBuilder().setKem(kem).setKdf(kdf).setAead(aead).build())
                .setPublicKey(com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(key.publicKeyBytes))
                .build());
    }

    public static OutputPrefixType encodeParams(Variant variant) {
        return variant.outputPrefix();
    }

    private static HpkeKem kemOf(int id) throws GeneralSecurityException {
        switch (id) {
            case 0x10:
                return HpkeKem.DHKEM_P256_HKDF_SHA256;
            case 0x11:
                return HpkeKem.DHKEM_P384_HKDF_SHA384;
            case 0x12:
                return HpkeKem.DHKEM_P521_HKDF_SHA512;
            case 0x20:
                return HpkeKem.DHKEM_X25519_HKDF_SHA256;
            default:
                throw new GeneralSecurityException("Unable to serialize HPKE KEM " + id);
        }
    }

    // KDF ids 1..3 (HKDF-SHA256/384/512) are proto numbers 1..3.
    private static int kdfNumber(int id) {
        return id >= 1 && id <= 3 ? id : -1;
    }

    // AEAD ids 1..3 (AES-128-GCM, AES-256-GCM, ChaCha20Poly1305) are proto numbers 1..3.
    private static int aeadNumber(int id) {
        return id >= 1 && id <= 3 ? id : -1;
    }

    /** A serialized HPKE key proto. */
    public static final class HpkeKeyProto {
        public final MessageLite proto;

        public HpkeKeyProto(MessageLite proto) {
            this.proto = proto;
        }

        public ByteString toByteString() {
            // Copies the bytes into the unshaded com.google.protobuf ByteString, while the proto
            // itself is built with the shaded classes.
            return ByteString.copyFrom(proto.toByteArray());
        }
    }
}
