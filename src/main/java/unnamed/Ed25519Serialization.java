/*
 * Helpers for writing Ed25519 keys as protos. SERIALIZER ties the private key's type URL to
 * Ed25519PrivateKeyValue, toPublicKeyProto copies a public key's bytes into its proto form, and
 * toOutputPrefix maps a parameters variant to an output prefix.
 */
package unnamed;

import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** Proto form of Ed25519 keys. */
public final class Ed25519Serialization {
    /**
     * Handle pairing the Ed25519PrivateKey type URL with the key class it serializes.
     */
    public static final SerializerHandle SERIALIZER =
            new SerializerHandle("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", Ed25519PrivateKeyValue.class);

    private Ed25519Serialization() {
    }

    public static Ed25519PublicKeyProto toPublicKeyProto(Ed25519PublicKeyValue publicKey) {
        byte[] bytes = publicKey.publicKeyBytes.toByteArray();
        // ByteString.copyFrom copies the whole array, so the proto does not share the array the
        // key returned.
        return new Ed25519PublicKeyProto(ByteString.copyFrom(bytes, 0, bytes.length));
    }

    public static OutputPrefixType toOutputPrefix(Ed25519Parameters.Variant variant) throws GeneralSecurityException {
        // Calling equals on the constants means a null variant matches none of them and reaches
        // the throw instead of failing here.
        if (Ed25519Parameters.Variant.TINK.equals(variant)) {
            return OutputPrefixType.TINK;
        }
        if (Ed25519Parameters.Variant.CRUNCHY.equals(variant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (Ed25519Parameters.Variant.LEGACY.equals(variant)) {
            // LEGACY keeps its own prefix type here.
            return OutputPrefixType.LEGACY;
        }
        if (Ed25519Parameters.Variant.NO_PREFIX.equals(variant)) {
            return OutputPrefixType.RAW;
        }
        // Any variant other than the four listed, null included, cannot be serialized.
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
