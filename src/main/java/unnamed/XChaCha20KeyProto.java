/*
 * Holds an XChaCha20-Poly1305 key value and serializes it through Tink's XChaCha20Poly1305Key
 * proto, always with version 0. newBuilder wraps a fresh instance, and setKey fills in its key.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** XChaCha20Poly1305Key proto (version 0): the key value. */
public final class XChaCha20KeyProto extends KeyProtoMessage {
    public ByteString keyValue = ByteString.EMPTY;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new XChaCha20KeyProto());
    }

    public static void setKey(XChaCha20KeyProto proto, ByteString keyValue) {
        proto.keyValue = keyValue;
    }

    @Override
    public KeyProtoMessage copy() {
        XChaCha20KeyProto copy = new XChaCha20KeyProto();
        // ByteString is immutable, so sharing the reference cannot let either copy change the
        // other's key.
        copy.keyValue = keyValue;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        return fromLibraryMessage(com.google.crypto.tink.proto.XChaCha20Poly1305Key.newBuilder()
                .setVersion(0)
                .setKeyValue(toLibraryBytes(keyValue))
                .build());
    }

    /** The serialized proto. */
    public ByteString serialize() {
        return toByteString();
    }
}
