package unnamed;

/** Key parameters in their proto form: type URL, output prefix type and serialized key format. */
public final class SeeClapController {
    public final String typeUrl;
    public final Object outputPrefix;
    public final Object value;

    public SeeClapController(String typeUrl, Object outputPrefix, Object value) {
        this.typeUrl = typeUrl;
        this.outputPrefix = outputPrefix;
        this.value = value;
    }

    public static SeeClapController fromAsciiKey(String typeUrl, Object outputPrefix, Object value) {
        return new SeeClapController(typeUrl, outputPrefix, value);
    }
}
