package unnamed;

/** Defines string measurement flags; each defined name is recorded in FlagNames. */
public final class StringFlagFactory {
    public static final StringFlagFactory INSTANCE = new StringFlagFactory();

    private StringFlagFactory() {
    }

    public MeasurementFlag create(int index, String name, String defaultValue) {
        FlagNames.add(name);
        return new MeasurementFlag(index, name, defaultValue);
    }
}
