/*
 * Holds an HPKE private key as two fields and serializes it through Tink's HpkePrivateKey proto
 * builder, always with version 0. setPublicKey converts the local public-key form through
 * HpkeProtoUtil. copy duplicates the field references, and toByteString or serialize encodes the
 * result.
 */
package unnamed;

import com.google.crypto.tink.proto.HpkePublicKey;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** HpkePrivateKey proto (version 0): the public key it belongs to and the private key value. */
public final class HpkePrivateKeyProto extends KeyProtoMessage {
    public HpkePublicKey publicKey;
    /**
     * Defaults to empty, so toByteString has a value to pass even when no private key was set.
     */
    public ByteString privateKey = ByteString.EMPTY;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new HpkePrivateKeyProto());
    }

    /** Sets the public key, in its HpkePublicKey proto form; unsupported HPKE ids fail. */
    public static void setPublicKey(HpkePrivateKeyProto proto, HpkePublicKeyProto publicKey)
            throws GeneralSecurityException {
        // Throws for a KEM, KDF or AEAD id with no proto number, and in that case proto keeps its
        // old public key.
        MessageLite message = HpkeProtoUtil.hpkeParams(publicKey).proto;
        proto.publicKey = (HpkePublicKey) message;
    }

    @Override
    public KeyProtoMessage copy() {
        HpkePrivateKeyProto copy = new HpkePrivateKeyProto();
        // The copy shares the same public-key and ByteString objects with this one rather than
        // cloning them.
        copy.publicKey = publicKey;
        copy.privateKey = privateKey;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        com.google.crypto.tink.proto.HpkePrivateKey.Builder builder =
                com.google.crypto.tink.proto.HpkePrivateKey.newBuilder()
                        .setVersion(0)
                        .setPrivateKey(toLibraryBytes(privateKey));
        // An unset public key is left out of the message instead of being handed to the builder.
        if (publicKey != null) {
            builder.setPublicKey(publicKey);
        }
        return fromLibraryMessage(builder.build());
    }

    /** The serialized proto. */
    public ByteString serialize() {
        return toByteString();
    }
}
