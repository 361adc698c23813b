package unnamed;

/** The loaded store that measurement flag reads go through. */
public final class PhenotypeSupplier {
    public static final MeasurementFlagStore INSTANCE = MeasurementFlagStore.instance;

    private PhenotypeSupplier() {
    }
}
