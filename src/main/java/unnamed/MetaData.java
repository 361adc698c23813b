package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom attributes attached to crash reports. Keys and values are trimmed and cut to 1024
 * characters; at most 64 keys are kept, and a null key is refused.
 */
public final class MetaData {
    public static final int MAX_ATTRIBUTES = 64;
    public static final int MAX_LENGTH = 1024;

    private final Map<String, String> attributes = new HashMap<>();

    public void setAttribute(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        String cleanKey = sanitize(key);
        synchronized (attributes) {
            if (attributes.size() >= MAX_ATTRIBUTES && !attributes.containsKey(cleanKey)) {
                return;
            }
            attributes.put(cleanKey, value == null ? "" : sanitize(value));
        }
    }

    private static String sanitize(String text) {
        String trimmed = text.trim();
        return trimmed.length() > MAX_LENGTH ? trimmed.substring(0, MAX_LENGTH) : trimmed;
    }
}
