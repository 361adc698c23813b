package unnamed;

import java.security.GeneralSecurityException;

/** ChaCha20-Poly1305 parameters read from a key's proto form. */
public final class ChaChaParams {
    private ChaChaParams() {
    }

    /** The variant of an output prefix; a LEGACY prefix has none and throws. */
    public static ParametersCategory parse(OutputPrefixType outputPrefix) throws GeneralSecurityException {
        switch (outputPrefix) {
            case TINK:
                return ParametersCategory.TINK;
            case CRUNCHY:
                return ParametersCategory.CRUNCHY;
            case RAW:
                return ParametersCategory.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix);
        }
    }
}
