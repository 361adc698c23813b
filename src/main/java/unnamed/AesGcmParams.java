/*
 * Wraps a parsed AesGcmKeyFormat and reads its version and key size. parseFrom parses bytes with
 * the registry's extensions and turns malformed input into ParseError.
 */
package unnamed;

import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

/** The AesGcmKeyFormat proto: its version and key size in bytes. */
public final class AesGcmParams {
    public final AesGcmKeyFormat proto;

    public AesGcmParams(AesGcmKeyFormat proto) {
        this.proto = proto;
    }

    public static AesGcmParams parseFrom(ByteString bytes, ProtoRegistry registry) throws ParseError {
        try {
            // The whole ByteString is copied to an array before parsing.
            return new AesGcmParams(AesGcmKeyFormat.parseFrom(bytes.toByteArray(), registry.extensions));
        } catch (InvalidProtocolBufferException e) {
            // Callers see only ParseError, which wraps the protobuf exception.
            throw new ParseError(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public int getKeySize() {
        return proto.getKeySize();
    }
}
