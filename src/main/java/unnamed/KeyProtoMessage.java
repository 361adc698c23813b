package unnamed;

import com.google.protobuf.ByteString;

/** A key proto edited through a KeyProtoBuilder; copy() gives the builder its own copy. */
public abstract class KeyProtoMessage {
    public abstract KeyProtoMessage copy();

    public abstract ByteString toByteString();

    /** The bytes in the protobuf runtime that the crypto library's protos use. */
    public static com.google.crypto.tink.shaded.protobuf.ByteString toLibraryBytes(ByteString bytes) {
        return com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(
                bytes == null ? new byte[0] : bytes.toByteArray());
    }

    public static ByteString fromLibraryMessage(com.google.crypto.tink.shaded.protobuf.MessageLite message) {
        return ByteString.copyFrom(message.toByteArray());
    }
}
