/*
 * Wraps a ClockSupplier in an ObserverBase subtype, keeping it in a final field.
 */
package unnamed;

public final class ObserverWrapper extends ObserverBase {
    public final ClockSupplier observer;

    public ObserverWrapper(ObserverScope scope, ClockSupplier observer) {
        this.observer = observer;
    }
}
