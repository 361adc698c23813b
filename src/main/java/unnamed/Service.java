package unnamed;

/** A measurement service for one app: its records, its session and its settings store. */
public final class Service {
    public final MeasurementData dataSource;
    public final Session session;
    private final MeasurementConfig config;
    private final Store store;

    public Service(MeasurementConfig config, MeasurementData dataSource, Session session, Store store) {
        this.config = config;
        this.dataSource = dataSource;
        this.session = session;
        this.store = store;
    }

    public MeasurementConfig getConfig() {
        return this.config;
    }

    public Store getStore() {
        return this.store;
    }

    /** Throws IllegalStateException when the service has no session yet. */
    public static void prepare(Session session) {
        if (session == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
