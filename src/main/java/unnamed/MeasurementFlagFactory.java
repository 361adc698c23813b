/*
 * Both creators register the name first and then wrap index, name and default in a
 * MeasurementFlag; the type of the default decides how get() converts stored values.
 */
package unnamed;

/** Defines measurement flags; each defined name is recorded in FlagNames. */
public final class MeasurementFlagFactory {
    public static final MeasurementFlagFactory factory = new MeasurementFlagFactory();

    private MeasurementFlagFactory() {
    }

    /**
     * The default comes before the name here, but after it in createString.
     */
    public MeasurementFlag createLong(int index, long defaultValue, String name) {
        FlagNames.add(name);
        return new MeasurementFlag(index, name, defaultValue);
    }

    public MeasurementFlag createString(int index, String name, String defaultValue) {
        FlagNames.add(name);
        return new MeasurementFlag(index, name, defaultValue);
    }
}
