package unnamed;

import android.graphics.Color;

import java.util.Map;

/**
 * Reads the subtitleStyle map JS hands to a player (ReadableMap.toHashMap, so numbers arrive as
 * Double). No map gives no style; a key left out keeps its default: size 16, white, not bold, no
 * background box, margin 10. A colour may be a number (alpha is dropped) or a "#RRGGBB" string;
 * the background opacity is kept within 0..255.
 */
public final class SubtitleStyleParser {
    private SubtitleStyleParser() {
    }

    public static SubtitleStyle parse(Map<String, Object> values) {
        if (values == null) {
            return null;
        }
        double fontSize = number(values.get("fontSize"), 16.0);
        int textColor = color(values.get("textColor"), 0xFFFFFF);
        Object boldValue = values.get("bold");
        boolean bold = boldValue instanceof Boolean && (Boolean) boldValue;
        int opacity = (int) Math.round(number(values.get("backgroundOpacity"), 0.0));
        int backgroundOpacity = Math.max(0, Math.min(255, opacity));
        double bottomMargin = number(values.get("bottomMargin"), 10.0);
        return new SubtitleStyle(fontSize, textColor, bold, backgroundOpacity, bottomMargin);
    }

    private static double number(Object value, double fallback) {
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return Double.isNaN(d) || Double.isInfinite(d) ? fallback : d;
        }
        return fallback;
    }

    private static int color(Object value, int fallback) {
        if (value instanceof Number) {
            return ((Number) value).intValue() & 0xFFFFFF;
        }
        if (value instanceof String) {
            try {
                return Color.parseColor((String) value) & 0xFFFFFF;
            } catch (IllegalArgumentException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
