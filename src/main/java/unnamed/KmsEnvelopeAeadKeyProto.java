/*
 * Wraps the generated KmsEnvelopeAeadKey message. parseFrom reads serialized bytes into it, and
 * the getters read its version and wrap its key format, so callers never touch the generated
 * types.
 */
package unnamed;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

/** The KmsEnvelopeAeadKey proto: its version and the key format it was made from. */
public final class KmsEnvelopeAeadKeyProto {
    public final KmsEnvelopeAeadKey proto;

    public KmsEnvelopeAeadKeyProto(KmsEnvelopeAeadKey proto) {
        this.proto = proto;
    }

    public static KmsEnvelopeAeadKeyProto parseFrom(ByteString bytes, ProtoRegistry registry)
            throws ProtoParseException {
        try {
            // The bytes are copied to an array and parsed with the registry's extensions. A
            // malformed message surfaces as ProtoParseException rather than the protobuf
            // exception.
            return new KmsEnvelopeAeadKeyProto(KmsEnvelopeAeadKey.parseFrom(bytes.toByteArray(), registry.extensions));
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public KmsEnvelopeAeadKeyFormatProto getParams() {
        // Each call wraps the message's format in a new holder.
        return new KmsEnvelopeAeadKeyFormatProto(proto.getParams());
    }

    @Override
    public String toString() {
        return proto.toString();
    }
}
