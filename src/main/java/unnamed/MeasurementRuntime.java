package unnamed;

/**
 * The measurement runtime behind the dynamite service: its controller component and whether data
 * collection was switched on (null while it was never set).
 */
public final class MeasurementRuntime {
    public final MeasurementController controller;
    public volatile Boolean enabledFlag;

    public MeasurementRuntime(MeasurementController controller) {
        this.controller = controller;
    }

    /** Throws when the component was not created or not initialized yet. */
    public static void ensureInitialized(MeasurementController component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
