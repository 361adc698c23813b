package unnamed;

/** A measurement setting: its name and the value it has while no app overrides it. */
public final class FlagDef {
    public final String name;
    public final Object defaultValue;

    public FlagDef(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The setting's value for every app. */
    public Object get() {
        return get(null);
    }

    /** The setting's value for the app id, or for every app when null: the default here. */
    public Object get(Object appId) {
        return this.defaultValue;
    }
}
