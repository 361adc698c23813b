package unnamed;

/**
 * The splash's easing curve, image size and the two themes it is drawn in. An instance is a cubic
 * Bezier timing curve from (0, 0) to (1, 1), as the overlay animators use.
 */
public final class Easing {
    /** The two inner control points of the curve. */
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    public Easing(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * The curve's progress at time fraction t, with t first limited to 0..1. The curve's x is
     * solved for t by Newton steps, falling back to bisection, to within 1e-7.
     */
    public double interpolate(double t) {
        double x = t < 0.0 ? 0.0 : (t > 1.0 ? 1.0 : t);
        if (x == 0.0 || x == 1.0) {
            return x;
        }
        double u = x;
        for (int i = 0; i < 8; i++) {
            double error = bezier(u, x1, x2) - x;
            if (Math.abs(error) < 1e-7) {
                return bezier(u, y1, y2);
            }
            double slope = slope(u, x1, x2);
            if (Math.abs(slope) < 1e-6) {
                break;
            }
            u -= error / slope;
        }
        double low = 0.0;
        double high = 1.0;
        u = x;
        while (high - low > 1e-7) {
            double value = bezier(u, x1, x2);
            if (value < x) {
                low = u;
            } else {
                high = u;
            }
            u = (low + high) / 2.0;
        }
        return bezier(u, y1, y2);
    }

    private static double bezier(double u, double p1, double p2) {
        double v = 1.0 - u;
        return 3.0 * v * v * u * p1 + 3.0 * v * u * u * p2 + u * u * u;
    }

    private static double slope(double u, double p1, double p2) {
        double v = 1.0 - u;
        return 3.0 * v * v * p1 + 6.0 * v * u * (p2 - p1) + 3.0 * u * u * (1.0 - p2);
    }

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
