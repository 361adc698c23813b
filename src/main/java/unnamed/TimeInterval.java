package unnamed;

/**
 * Holds a value together with the Sampler that saves it. save() hands the current value to the
 * sampler, and fails while no value has been set.
 */
public final class TimeInterval {
    public final Sampler source;
    public Object value;

    public TimeInterval(Sampler source, Object value) {
        this.source = source;
        this.value = value;
    }

    public final Object save() {
        return new MultiTaskInvoker(this, 19).invoke();
    }
}
