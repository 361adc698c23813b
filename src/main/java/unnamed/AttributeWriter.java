package unnamed;

import java.util.Map;

/** Writes attributes: a null value removes the key, any other value replaces what it held. */
public final class AttributeWriter {
    private AttributeWriter() {
    }

    public static void put(Map<String, Object> attributes, String key, Object value) {
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }
}
