package unnamed;

/** A boolean measurement flag; on unless the flag store says otherwise. */
public final class BooleanFlag {
    public static final MeasurementFlag FLAG = new MeasurementFlag(0, "measurement.boolean_flag", Boolean.TRUE);
}
