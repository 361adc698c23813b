package unnamed;

/** The app a measurement service records for. */
public final class MeasurementConfig {
    private final String id;

    public MeasurementConfig(String id) {
        this.id = id;
    }

    /** The app id. */
    public String getId() {
        return this.id;
    }
}
