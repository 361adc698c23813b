package unnamed;

/** A length of time held as a whole number of units. */
public final class DurationValue {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }
}
