package unnamed;

/** Builds KMS envelope key parameters. */
public final class KmsAeadUtil {
    private KmsAeadUtil() {
    }

    /** The parameters of a key made from the given format whose outputs carry the given prefix. */
    public static KmsEnvelopeParameters wrap(KmsParams params, OutputPrefixType outputPrefix) {
        return new KmsEnvelopeParameters(params.getKekUri(), params.getDekTemplate(), outputPrefix);
    }
}
