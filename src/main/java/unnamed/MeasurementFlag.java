package unnamed;

/** One measurement flag: its slot index, name and default, read through MeasurementFlagStore. */
public final class MeasurementFlag {
    public final int index;
    public final String name;
    public final Object defaultValue;

    public MeasurementFlag(int index, String name, Object defaultValue) {
        this.index = index;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value set in the store, converted to the default's type, or the default. */
    public Object get() {
        Object value = MeasurementFlagStore.instance.get().valueOf(name, defaultValue);
        if (value == defaultValue || defaultValue == null) {
            return value;
        }
        if (defaultValue instanceof Long) {
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        if (defaultValue instanceof Boolean) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString().trim());
        }
        return value.toString();
    }
}
