package unnamed;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

/**
 * Reads an ElementBounds from the JS bounds object:
 * {x, y, width, height, radius?, chrome?: {x, y, width, height}, scrimColors?: [...], scrimHeight?}.
 * x/y/width/height are the element's start frame; chrome is where its chrome ends (the start
 * frame when absent); scrimColors run top to bottom as color numbers or color strings.
 */
public final class ElementBoundsFactory {
    private ElementBoundsFactory() {
    }

    /** The bounds in map, or null when map is null or its start frame is missing or not finite. */
    public static ElementBounds fromMap(ReadableMap map) {
        double[] start = readFrame(map);
        if (start == null) {
            return null;
        }
        double[] end = readFrame(ReadableMaps.optMap(map, "chrome"));
        if (end == null) {
            end = start.clone();
        }
        double radius = ReadableMaps.optDouble(map, "radius");
        if (!isFinite(radius) || radius < 0.0) {
            radius = 0.0;
        }
        int[] colors = readColors(map);
        double scrimHeight = ReadableMaps.optDouble(map, "scrimHeight");
        if (!isFinite(scrimHeight) || scrimHeight < 0.0) {
            scrimHeight = 0.0;
        }
        return new ElementBounds(start, end, radius, colors, scrimHeight);
    }

    private static double[] readFrame(ReadableMap map) {
        if (map == null) {
            return null;
        }
        double x = ReadableMaps.optDouble(map, "x");
        double y = ReadableMaps.optDouble(map, "y");
        double width = ReadableMaps.optDouble(map, "width");
        double height = ReadableMaps.optDouble(map, "height");
        if (!isFinite(x) || !isFinite(y) || !isFinite(width) || !isFinite(height)) {
            return null;
        }
        return new double[]{x, y, width, height};
    }

    // Null when there is no scrim: the key is missing, not an array, or no entry is a color.
    private static int[] readColors(ReadableMap map) {
        if (!map.hasKey("scrimColors") || map.getType("scrimColors") != ReadableType.Array) {
            return null;
        }
        ReadableArray array = map.getArray("scrimColors");
        if (array == null) {
            return null;
        }
        int[] colors = new int[array.size()];
        int count = 0;
        for (int i = 0; i < array.size(); i++) {
            ReadableType type = array.getType(i);
            if (type == ReadableType.Number) {
                colors[count++] = (int) (long) array.getDouble(i);
            } else if (type == ReadableType.String) {
                Integer parsed = ColorUtil.parse(array.getString(i));
                if (parsed != null) {
                    colors[count++] = parsed;
                }
            }
        }
        if (count == 0) {
            return null;
        }
        return count == colors.length ? colors : java.util.Arrays.copyOf(colors, count);
    }

    private static boolean isFinite(double value) {
        return Math.abs(value) <= Double.MAX_VALUE;
    }
}
