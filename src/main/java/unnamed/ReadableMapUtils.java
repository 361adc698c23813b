/*
 * Type-checked readers for React Native ReadableMap values. Each one returns a fallback, false or
 * null, when the key is absent or holds a different type.
 */
package unnamed;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import java.util.LinkedHashMap;

public abstract class ReadableMapUtils {

    public static boolean getBoolean(ReadableMap map, String key) {
        if (!map.hasKey(key) || map.getType(key) != ReadableType.Boolean) {
            return false;
        }
        return map.getBoolean(key);
    }

    /**
     * Copies only the String-typed, non-null entries of the nested map, keeping iteration order.
     * It returns null instead of an empty map when none qualify: for example, {a: "x", b: 2} gives
     * {a=x}, and {b: 2} gives null.
     */
    public static LinkedHashMap getStringMap(ReadableMap map, String key) {
        String value;
        if (!map.hasKey(key) || map.getType(key) != ReadableType.Map) {
            return null;
        }

        ReadableMap readableMap = map.getMap(key);
        if (readableMap == null) {
            return null;
        }

        LinkedHashMap resultMap = new LinkedHashMap();
        ReadableMapKeySetIterator keySetIterator = readableMap.keySetIterator();
        while (keySetIterator.hasNextKey()) {
            String keyInMap = keySetIterator.nextKey();
            if (readableMap.getType(keyInMap) == ReadableType.String && (
                value = readableMap.getString(keyInMap)) != null) {
                resultMap.put(keyInMap, value);
            }
        }
        if (!resultMap.isEmpty()) {
            return resultMap;
        }
        return null;
    }

    public static String getString(ReadableMap map, String key) {
        if (!map.hasKey(key) || map.getType(key) != ReadableType.String) {
            return null;
        }
        return map.getString(key);
    }
}
