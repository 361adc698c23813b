package unnamed;

/**
 * A ConfigFlag holding a double with a default of -3.0. Its value sits in a volatile field, so a
 * setValue on one thread is seen by later reads on others.
 */
public final class DoubleOption extends ConfigFlag {
    public volatile double value;

    public DoubleOption(String fieldName, FlagSource multiVersionFields) {
        super(fieldName, multiVersionFields);
    }

    @Override
    public final Object getDefaultValue() {
        return -3.0;
    }

    @Override
    public final Object getValue() {
        return Double.valueOf(value);
    }

    @Override
    public final Object parseValue(String value) {
        // Non-numeric text throws NumberFormatException; setValue and validateValue throw
        // ClassCastException for anything but a Double.
        return Double.parseDouble(value);
    }

    @Override
    public final void setValue(Object value) {
        this.value = ((Double) value).doubleValue();
    }

    @Override
    public final Object validateValue(Object value) {
        return (Double) value;
    }
}
