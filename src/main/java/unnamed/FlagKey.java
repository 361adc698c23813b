package unnamed;

/** Names one ads flag and the value it has while nothing overrides it. */
public final class FlagKey {
    public final String name;
    public final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's current value in the shared flag store. */
    public Object read() {
        return FlagsHolder.instance.flags.get(this);
    }
}
