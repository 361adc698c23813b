package unnamed;

/** The splash's easing curve, image size and the two themes it is drawn in. */
public final class Easing {
    /** Albedo (18, 18, 26) is the colour of splash_ground_dark, which the fallback view shows. */
    public static final VideoDecoderKt DARK_THEME = new VideoDecoderKt(new float[]{18 / 255f, 18 / 255f, 26 / 255f}, new float[]{0.5f, 0.3f}, new float[]{0.5f, 0.47f}, 0.6f, 0.012f);
    /** Albedo (242, 242, 245) is the colour of splash_ground_light. */
    public static final VideoDecoderKt LIGHT_THEME = new VideoDecoderKt(new float[]{242 / 255f, 242 / 255f, 245 / 255f}, new float[]{0.5f, 0.3f}, new float[]{0.5f, 0.47f}, 0.8f, 0.008f);

    /**
     * Smoothstep ease-in-out of t, with t first limited to 0..1, so times before the start give 0
     * and times after the end give 1. For example, 0.25 gives 0.15625.
     */
    public static double ease(double t) {
        double x = t < 0.0 ? 0.0 : (t > 1.0 ? 1.0 : t);
        return x * x * (3.0 - 2.0 * x);
    }

    /** Width of the visible image: half the shorter side of the screen. */
    public static float imageExtent(float screenW, float screenH) {
        return Math.min(screenW, screenH) * 0.5f;
    }
}
