package unnamed;

import com.facebook.react.uimanager.PixelUtil;

/** Converts layout sizes to pixels at the display's density, handed on to React Native's PixelUtil. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** dp to pixels: 10 dp at density 2 is 20 px. */
    public static float dpToPx(float dp) {
        return PixelUtil.toPixelFromDIP(dp);
    }

    /**
     * A text size in sp to pixels, following the user's font scale; maxFontScale caps that scale,
     * and NaN leaves it uncapped.
     */
    public static float dpToPxOrDefault(float sp, float maxFontScale) {
        return PixelUtil.toPixelFromSP(sp, maxFontScale);
    }

    /** Pixels to dp: 20 px at density 2 is 10 dp. */
    public static float toDp(float px) {
        return PixelUtil.toDIPFromPixel(px);
    }
}
