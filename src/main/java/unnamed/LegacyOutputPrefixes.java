package unnamed;

import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

/** The prefixes that ciphertexts and signatures of legacy keys start with. */
public final class LegacyOutputPrefixes {
    private LegacyOutputPrefixes() {
    }

    /** Fails unless outputPrefix is an output prefix type keys can have. */
    public static void checkSupported(OutputPrefixType outputPrefix) throws GeneralSecurityException {
        if (outputPrefix == null) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
    }

    /**
     * The prefix for a key with idRequirement: none for RAW, the 0x00 start byte and the id for
     * LEGACY and CRUNCHY, the 0x01 start byte and the id for TINK.
     */
    public static Bytes forIdRequirement(OutputPrefixType outputPrefix, Integer idRequirement)
            throws GeneralSecurityException {
        checkSupported(outputPrefix);
        if (outputPrefix == OutputPrefixType.RAW) {
            return OutputPrefixUtil.EMPTY_PREFIX;
        }
        if (idRequirement == null) {
            throw new GeneralSecurityException("A key with output prefix " + outputPrefix + " needs an id");
        }
        if (outputPrefix == OutputPrefixType.TINK) {
            return OutputPrefixUtil.getTinkOutputPrefix(idRequirement);
        }
        return OutputPrefixUtil.getLegacyOutputPrefix(idRequirement);
    }
}
