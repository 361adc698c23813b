package unnamed;

import java.security.GeneralSecurityException;

/** A key: key material with the parameters of its key type (see KeyParameters). */
public interface CryptoKey {
    /** The parameters' prefix variant that a key format's output prefix type stands for. */
    static Variant toVariant(OutputPrefixType outputPrefix) throws GeneralSecurityException {
        if (outputPrefix == null) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: null");
        }
        switch (outputPrefix) {
            case TINK:
                return Variant.TINK;
            case CRUNCHY:
                return Variant.CRUNCHY;
            case LEGACY:
                return Variant.LEGACY;
            default:
                return Variant.NO_PREFIX;
        }
    }
}
