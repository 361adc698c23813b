/*
 * A hand-built ChaCha20Poly1305Key message that holds only the key value. toByteString serializes
 * it through the library's generated message, and copy makes a new instance that shares the same
 * immutable ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** ChaCha20Poly1305Key proto (version 0): the key value. */
public final class ChaChaKeyProto extends KeyProtoMessage {
    public ByteString keyValue = ByteString.EMPTY;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new ChaChaKeyProto());
    }

    public void setKeyValue(ByteString keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    public KeyProtoMessage copy() {
        ChaChaKeyProto copy = new ChaChaKeyProto();
        copy.keyValue = keyValue;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        // The version is always written as 0, and keyValue passes through toLibraryBytes before
        // the library's builder takes it.
        return fromLibraryMessage(com.google.crypto.tink.proto.ChaCha20Poly1305Key.newBuilder()
                .setVersion(0)
                .setKeyValue(toLibraryBytes(keyValue))
                .build());
    }

    public byte[] toByteArray() {
        return toByteString().toByteArray();
    }
}
