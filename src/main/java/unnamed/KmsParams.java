package unnamed;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;

/** The parameters of a KMS envelope key: the URI of the key-encryption key and the template of the data keys. */
public final class KmsParams {
    public final KmsEnvelopeAeadKeyFormat proto;

    public KmsParams(KmsEnvelopeAeadKeyFormat proto) {
        this.proto = proto;
    }

    public String getKekUri() {
        return proto.getKekUri();
    }

    public KeyTemplate getDekTemplate() {
        return proto.getDekTemplate();
    }
}
