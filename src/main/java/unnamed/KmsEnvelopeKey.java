package unnamed;

import java.security.GeneralSecurityException;

/** A KMS envelope key: its parameters and the id its outputs are prefixed with. */
public final class KmsEnvelopeKey implements KeyData {
    public final KmsEnvelopeParameters parameters;
    public final Integer idRequirement;

    private KmsEnvelopeKey(KmsEnvelopeParameters parameters, Integer idRequirement) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
    }

    /** The prefix carries the key id, so a key whose outputs are prefixed needs one and a raw key none. */
    public static KmsEnvelopeKey create(KmsEnvelopeParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        boolean prefixed = parameters.outputPrefix != OutputPrefixType.RAW;
        if (prefixed && idRequirement == null) {
            throw new GeneralSecurityException("Keys with an output prefix need an id requirement");
        }
        if (!prefixed && idRequirement != null) {
            throw new GeneralSecurityException("Keys without an output prefix take no id requirement");
        }
        return new KmsEnvelopeKey(parameters, idRequirement);
    }
}
