/*
 * Mutable holder for an Ed25519PrivateKey proto, filled through the setters or a KeyProtoBuilder.
 * toByteString writes version 0 and the key bytes, and adds the nested public key when one was
 * set.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** Ed25519PrivateKey proto: version 0, the public key and the private key bytes. */
public final class Ed25519PrivateKeyProto extends KeyProtoMessage {
    public Ed25519PublicKeyProto publicKey;
    /**
     * Starts empty, so serialization always has bytes to write.
     */
    public ByteString keyValue = ByteString.EMPTY;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new Ed25519PrivateKeyProto());
    }

    public void setPublicKey(Ed25519PublicKeyProto publicKey) {
        this.publicKey = publicKey;
    }

    public void setKeyValue(ByteString keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    public KeyProtoMessage copy() {
        Ed25519PrivateKeyProto copy = new Ed25519PrivateKeyProto();
        // The copy shares publicKey, whose only field is final, and the immutable keyValue.
        copy.publicKey = publicKey;
        copy.keyValue = keyValue;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        com.google.crypto.tink.proto.Ed25519PrivateKey.Builder builder =
                com.google.crypto.tink.proto.Ed25519PrivateKey.newBuilder()
                        .setVersion(0)
                        .setKeyValue(toLibraryBytes(keyValue));
        // Without a public key, the proto's public key field stays unset.
        if (publicKey != null) {
            builder.setPublicKey(publicKey.toLibraryProto());
        }
        return fromLibraryMessage(builder.build());
    }
}
