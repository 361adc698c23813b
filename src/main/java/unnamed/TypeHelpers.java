package unnamed;

/** Defines typed measurement flags; each is recorded in FlagNames by MeasurementFlagFactory. */
public final class TypeHelpers {
    public static final TypeHelpers INSTANCE = new TypeHelpers();

    private TypeHelpers() {
    }

    /** A Long flag: its slot index, default and name. */
    public MeasurementFlag longConfig(int index, long defaultValue, String name) {
        return MeasurementFlagFactory.factory.createLong(index, defaultValue, name);
    }
}
