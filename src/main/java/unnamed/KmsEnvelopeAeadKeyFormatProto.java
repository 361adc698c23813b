package unnamed;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;

/** The KmsEnvelopeAeadKeyFormat proto: the KEK's URI and the template of the data keys. */
public final class KmsEnvelopeAeadKeyFormatProto {
    public final KmsEnvelopeAeadKeyFormat proto;

    public KmsEnvelopeAeadKeyFormatProto(KmsEnvelopeAeadKeyFormat proto) {
        this.proto = proto;
    }

    public String getKekUri() {
        return proto.getKekUri();
    }

    @Override
    public String toString() {
        return proto.toString();
    }
}
