package unnamed;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

/** Lenient reads of a shape's JS options: a missing or mistyped entry gives NaN or null. */
public final class OptionReader {
    private OptionReader() {
    }

    /** The object under key, or null when it is missing or not an object. */
    public static ReadableMap getMap(ReadableMap map, String key) {
        if (!map.hasKey(key) || map.getType(key) != ReadableType.Map) {
            return null;
        }
        return map.getMap(key);
    }

    /** The string under key, or null when it is missing or not a string. */
    public static String getString(ReadableMap map, String key) {
        if (!map.hasKey(key) || map.getType(key) != ReadableType.String) {
            return null;
        }
        return map.getString(key);
    }

    /** The number under key, or NaN when it is missing or not a number. */
    public static double getDouble(ReadableMap map, String key) {
        if (!map.hasKey(key) || map.getType(key) != ReadableType.Number) {
            return Double.NaN;
        }
        return map.getDouble(key);
    }

    /**
     * The frame x, y, width, height of the options, or null when any of the four is missing or not
     * a number.
     */
    public static double[] getDoubleArray(ReadableMap map) {
        String[] keys = {"x", "y", "width", "height"};
        double[] frame = new double[keys.length];
        for (int i = 0; i < keys.length; i++) {
            if (!map.hasKey(keys[i]) || map.getType(keys[i]) != ReadableType.Number) {
                return null;
            }
            frame[i] = map.getDouble(keys[i]);
        }
        return frame;
    }
}
