package unnamed;

/** Settings of a JSON format: whether enum names are matched ignoring case, and whether alternative names are used. */
public final class ParentConfig {
    public final boolean decodeEnumsCaseInsensitive;
    public final boolean useAlternativeNames;

    public ParentConfig(boolean decodeEnumsCaseInsensitive, boolean useAlternativeNames) {
        this.decodeEnumsCaseInsensitive = decodeEnumsCaseInsensitive;
        this.useAlternativeNames = useAlternativeNames;
    }
}
