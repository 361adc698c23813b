package unnamed;

/**
 * A named configuration flag. Its kind says how a text value is read: 0 boolean, 1 int, 2 long,
 * 3 double, any other kind keeps the text. A value set here wins; otherwise the flag source is
 * asked, and the default answers when neither has one.
 */
public class ConfigFlag {
    public final int kind;
    public final String name;
    public final Object defaultValue;
    public final FlagSource source;
    private volatile Object value;

    public ConfigFlag(int kind, String name, Object defaultValue) {
        this.kind = kind;
        this.name = name;
        this.defaultValue = defaultValue;
        this.source = null;
    }

    public ConfigFlag(String name, FlagSource source) {
        this.kind = -1;
        this.name = name;
        this.defaultValue = null;
        this.source = source;
    }

    public static ConfigFlag ofBoolean(String name, boolean defaultValue) {
        return new ConfigFlag(0, name, Boolean.valueOf(defaultValue));
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public Object getValue() {
        Object current = value;
        if (current == null && source != null) {
            Object fromSource = source.getFlagValue();
            if (fromSource != null) {
                current = validateValue(fromSource);
            }
        }
        return current != null ? current : getDefaultValue();
    }

    public Object parseValue(String text) {
        switch (kind) {
            case 0:
                return Boolean.valueOf(text);
            case 1:
                return Integer.valueOf(text);
            case 2:
                return Long.valueOf(text);
            case 3:
                return Double.valueOf(text);
            default:
                return text;
        }
    }

    public void setValue(Object newValue) {
        this.value = validateValue(newValue);
    }

    public Object validateValue(Object candidate) {
        if (candidate instanceof String) {
            return parseValue((String) candidate);
        }
        return candidate;
    }
}
