package unnamed;

import android.graphics.Color;

/** Colors as JS sends them, and the per-channel blend of two ARGB colors. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The ARGB value of a "#RRGGBB", "#AARRGGBB" or named color; null when missing or unreadable. */
    public static Integer parse(String color) {
        if (color == null) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The 8-bit channel at shift (24 alpha, 16 red, 8 green, 0 blue) blended from from to to by t,
     * rounded: 0x00 to 0xFF at t 0.5 gives 128.
     */
    public static int lerpChannel(int from, int to, double t, int shift) {
        int a = (from >>> shift) & 0xFF;
        int b = (to >>> shift) & 0xFF;
        int value = (int) Math.round(a + (b - a) * t);
        return Math.max(0, Math.min(255, value));
    }
}
