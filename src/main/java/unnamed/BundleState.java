package unnamed;

/** State restored from a Bundle: its values, keyed by name. */
public final class BundleState {
    public StateHolder values;
}
