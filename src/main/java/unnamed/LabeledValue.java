package unnamed;

/** A label with a numeric value and an optional attached object; clone gives an equal copy. */
public final class LabeledValue implements Cloneable {
    public String label;
    public long value;
    public Object extra;

    public LabeledValue(String label, long value, Object extra) {
        this.label = label;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public LabeledValue clone() {
        return new LabeledValue(this.label, this.value, this.extra);
    }
}
