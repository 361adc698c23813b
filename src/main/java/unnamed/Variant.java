package unnamed;

/** The prefix variant of a key's parameters. */
public enum Variant {
    TINK,
    CRUNCHY,
    LEGACY,
    NO_PREFIX;

    /** The output prefix type that carries this variant. */
    public OutputPrefixType outputPrefix() {
        switch (this) {
            case TINK:
                return OutputPrefixType.TINK;
            case CRUNCHY:
                return OutputPrefixType.CRUNCHY;
            case LEGACY:
                return OutputPrefixType.LEGACY;
            default:
                return OutputPrefixType.RAW;
        }
    }
}
