/*
 * Wraps the crypto library's generated ChaCha20Poly1305Key message so that bytes held as a
 * standard protobuf ByteString can be parsed and the key's version and value read back. parseFrom
 * copies the bytes into an array, parses them with the library's shaded protobuf runtime, and
 * turns a parse failure into InvalidProtoException.
 */
package unnamed;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** A ChaCha20Poly1305Key proto, read with the crypto library's generated message. */
public final class ChaCha20KeyProto {
    public final ChaCha20Poly1305Key proto;

    public ChaCha20KeyProto(ChaCha20Poly1305Key proto) {
        this.proto = proto;
    }

    /** Parses the bytes; the empty registry is the library runtime's empty one. */
    public static ChaCha20KeyProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtoException {
        try {
            // The shaded parser takes a byte array, not the standard ByteString, so the bytes are
            // copied first.
            return new ChaCha20KeyProto(ChaCha20Poly1305Key.parseFrom(bytes.toByteArray(),
                    com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry()));
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtoException(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    /**
     * This is the shaded runtime's ByteString, not com.google.protobuf's, so callers must not mix
     * the two types.
     */
    public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
