package unnamed;

/** A view whose callback can be registered and unregistered from a posted task. */
public interface ViewTarget {
    void registerCallback();

    void unregisterCallback();
}
