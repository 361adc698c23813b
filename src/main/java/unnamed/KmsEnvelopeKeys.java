package unnamed;

import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;

import java.security.GeneralSecurityException;

/** Makes KMS envelope AEAD keys. */
public final class KmsEnvelopeKeys {
    private KmsEnvelopeKeys() {
    }

    /** A key of parameters (KMS envelope parameters, see KmsEnvelopeSerialization) with idRequirement. */
    public static CryptoKey create(KeyParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return new LibraryKey(LegacyKmsEnvelopeAeadKey.create(
                (LegacyKmsEnvelopeAeadParameters) ((LibraryParameters) parameters).parameters, idRequirement));
    }
}
