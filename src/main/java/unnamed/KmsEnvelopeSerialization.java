/*
 * Turns a KMS envelope AEAD key format into library parameters. The format's data-key template is
 * forced to RAW and parsed, and the result must be AEAD parameters. Its concrete type then picks
 * the strategy used to parse stored data keys. REGISTRATION names the type URL of the
 * KmsEnvelopeAeadKey proto.
 */
package unnamed;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadParameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.proto.KeyTemplate;

import java.security.GeneralSecurityException;

/** Proto mapping of KMS envelope AEAD keys. */
public final class KmsEnvelopeSerialization {
    /**
     * The type URL of KmsEnvelopeAeadKey protos, handed to a parser registration.
     */
    public static final ParserRegistration REGISTRATION =
            new ParserRegistration("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");

    private KmsEnvelopeSerialization() {
    }

    /**
     * The parameters a key format gives under outputPrefix (TINK or RAW): the KEK's URI, and the
     * data keys' parameters read from the format's template (always without a prefix).
     */
    public static KeyParameters toParameters(KmsEnvelopeAeadKeyFormatProto format, OutputPrefixType outputPrefix)
            throws GeneralSecurityException {
        // The template's prefix type is replaced by RAW before parsing. The data-key parameters
        // therefore never carry a prefix, whatever the stored template says. The envelope key's
        // own prefix comes only from outputPrefix.
        KeyTemplate dekTemplate = format.proto.getDekTemplate().toBuilder()
                .setOutputPrefixType(com.google.crypto.tink.proto.OutputPrefixType.RAW)
                .build();
        Parameters dekParameters = TinkProtoParametersFormat.parse(dekTemplate.toByteArray());
        // A template that parses to a non-AEAD kind, such as MAC parameters, is rejected here
        // before the cast below.
        if (!(dekParameters instanceof AeadParameters)) {
            throw new GeneralSecurityException("Unsupported DEK parameters when parsing " + dekParameters);
        }
        // Only TINK maps to the TINK variant. Every other prefix, including LEGACY or CRUNCHY,
        // becomes NO_PREFIX.
        return new LibraryParameters(LegacyKmsEnvelopeAeadParameters.builder()
                .setVariant(outputPrefix == OutputPrefixType.TINK
                        ? LegacyKmsEnvelopeAeadParameters.Variant.TINK
                        : LegacyKmsEnvelopeAeadParameters.Variant.NO_PREFIX)
                .setKekUri(format.getKekUri())
                .setDekParametersForNewKeys((AeadParameters) dekParameters)
                .setDekParsingStrategy(strategyFor(dekParameters))
                .build());
    }

    /**
     * The checks run in order and the first matching parameter class wins. An AEAD type not listed
     * fails with the same message as a non-AEAD data key.
     */
    private static LegacyKmsEnvelopeAeadParameters.DekParsingStrategy strategyFor(Parameters dek)
            throws GeneralSecurityException {
        if (dek instanceof AesGcmParameters) {
            return LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM;
        }
        if (dek instanceof ChaCha20Poly1305Parameters) {
            return LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_CHACHA20POLY1305;
        }
        if (dek instanceof XChaCha20Poly1305Parameters) {
            return LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_XCHACHA20POLY1305;
        }
        if (dek instanceof AesCtrHmacAeadParameters) {
            return LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_CTR_HMAC;
        }
        if (dek instanceof AesEaxParameters) {
            return LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_EAX;
        }
        if (dek instanceof AesGcmSivParameters) {
            return LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM_SIV;
        }
        throw new GeneralSecurityException("Unsupported DEK parameters when parsing " + dek);
    }
}
