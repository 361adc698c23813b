package unnamed;

/** Defines flags; each defined name is recorded in FlagNames. */
public final class FlagFactory {
    public static final FlagFactory builder = new FlagFactory();

    private FlagFactory() {
    }

    public Flag defineBoolean(String name, boolean defaultValue) {
        FlagNames.add(name);
        return new Flag(name, defaultValue);
    }
}
