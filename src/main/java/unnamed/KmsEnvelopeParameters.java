package unnamed;

import com.google.crypto.tink.proto.KeyTemplate;

/** A KMS envelope key's parameters: key-encryption key URI, data key template and output prefix. */
public final class KmsEnvelopeParameters {
    public final String kekUri;
    public final KeyTemplate dekTemplate;
    public final OutputPrefixType outputPrefix;

    public KmsEnvelopeParameters(String kekUri, KeyTemplate dekTemplate, OutputPrefixType outputPrefix) {
        this.kekUri = kekUri;
        this.dekTemplate = dekTemplate;
        this.outputPrefix = outputPrefix;
    }
}
