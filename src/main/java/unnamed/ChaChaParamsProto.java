/*
 * The ChaCha20Poly1305KeyFormat message, which has no fields, so every instance serializes like
 * the library's default instance.
 */
package unnamed;

import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;
import com.google.protobuf.ByteString;

/** ChaCha20Poly1305KeyFormat proto, which has no fields. */
public final class ChaChaParamsProto extends KeyProtoMessage {
    /**
     * getDefaultInstance hands out this one shared instance, while copy still builds a new
     * instance with the same empty content.
     */
    private static final ChaChaParamsProto DEFAULT = new ChaChaParamsProto();

    public static ChaChaParamsProto getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    public KeyProtoMessage copy() {
        return new ChaChaParamsProto();
    }

    @Override
    public ByteString toByteString() {
        return fromLibraryMessage(ChaCha20Poly1305KeyFormat.getDefaultInstance());
    }
}
