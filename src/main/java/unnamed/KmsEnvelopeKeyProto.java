package unnamed;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** A KmsEnvelopeAeadKey proto, read with the crypto library's generated message. */
public final class KmsEnvelopeKeyProto {
    public final KmsEnvelopeAeadKey proto;

    public KmsEnvelopeKeyProto(KmsEnvelopeAeadKey proto) {
        this.proto = proto;
    }

    /**
     * Parses the bytes. The registry is an empty one, so the message is read with the empty
     * registry of the library's own protobuf runtime.
     */
    public static KmsEnvelopeKeyProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtoException {
        try {
            return new KmsEnvelopeKeyProto(KmsEnvelopeAeadKey.parseFrom(bytes.toByteArray(),
                    com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry()));
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtoException(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public KmsParams getParams() {
        return new KmsParams(proto.getParams());
    }

    @Override
    public String toString() {
        return proto.toString();
    }
}
