package unnamed;

/** Defines boolean measurement flags; each defined name is recorded in FlagNames. */
public final class BoolFlagFactory {
    public static final BoolFlagFactory INSTANCE = new BoolFlagFactory();

    private BoolFlagFactory() {
    }

    public MeasurementFlag create(int index, String name, boolean defaultValue) {
        FlagNames.add(name);
        return new MeasurementFlag(index, name, Boolean.valueOf(defaultValue));
    }
}
