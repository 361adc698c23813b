/*
 * Immutable Ed25519 public key bytes, turned by toLibraryProto into the library's Ed25519PublicKey
 * with version 0.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** Ed25519PublicKey proto: version 0 and the public key bytes. */
public final class Ed25519PublicKeyProto {
    public final ByteString keyValue;

    public Ed25519PublicKeyProto(ByteString keyValue) {
        this.keyValue = keyValue;
    }

    public com.google.crypto.tink.proto.Ed25519PublicKey toLibraryProto() {
        return com.google.crypto.tink.proto.Ed25519PublicKey.newBuilder()
                .setVersion(0)
                .setKeyValue(KeyProtoMessage.toLibraryBytes(keyValue))
                .build();
    }
}
