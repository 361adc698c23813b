/*
 * Holds an AES-SIV key's bytes and serializes them as the crypto library's AesSivKey message.
 * newBuilder wraps a fresh instance with empty bytes, setKeyValue fills them in, and copy gives an
 * independent instance.
 */
package unnamed;

import com.google.protobuf.ByteString;

/** AesSivKey proto: version 0 and the key value. */
public final class AesSivKeyProto extends KeyProtoMessage {
    public ByteString keyValue = ByteString.EMPTY;

    public static KeyProtoBuilder newBuilder() {
        return new KeyProtoBuilder(new AesSivKeyProto());
    }

    public static void setKeyValue(AesSivKeyProto proto, ByteString keyValue) {
        proto.keyValue = keyValue;
    }

    @Override
    public KeyProtoMessage copy() {
        AesSivKeyProto copy = new AesSivKeyProto();
        // ByteString values cannot be changed, so the copy can share the same bytes instead of
        // duplicating them.
        copy.keyValue = keyValue;
        return copy;
    }

    @Override
    public ByteString toByteString() {
        // The bytes go through toLibraryBytes before the library builder takes them, and
        // fromLibraryMessage turns the built message back into this code's ByteString.
        return fromLibraryMessage(com.google.crypto.tink.proto.AesSivKey.newBuilder()
                .setVersion(0)
                .setKeyValue(toLibraryBytes(keyValue))
                .build());
    }
}
