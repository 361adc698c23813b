package unnamed;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

/** Lenient reads of a JS options object: a missing or mistyped entry gives NaN or null, never throws. */
public final class ReadableMaps {
    private ReadableMaps() {
    }

    /** The number under key, or NaN when it is missing, null or not a number. */
    public static double optDouble(ReadableMap map, String key) {
        if (map == null || !map.hasKey(key) || map.getType(key) != ReadableType.Number) {
            return Double.NaN;
        }
        return map.getDouble(key);
    }

    /** The object under key, or null when it is missing, null or not an object. */
    public static ReadableMap optMap(ReadableMap map, String key) {
        if (map == null || !map.hasKey(key) || map.getType(key) != ReadableType.Map) {
            return null;
        }
        return map.getMap(key);
    }
}
