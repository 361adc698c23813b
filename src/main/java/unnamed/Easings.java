package unnamed;

/**
 * The timing curves the overlays move with, and their lookup by the name JS sends. An unknown or
 * missing name moves with STANDARD.
 */
public final class Easings {
    public static final Easing LINEAR = new Easing(0.0, 0.0, 1.0, 1.0);
    /** Starts quickly and settles slowly: the curve for moves and glyphs. */
    public static final Easing STANDARD = new Easing(0.2, 0.0, 0.0, 1.0);
    /** Starts slowly and leaves quickly: the curve for hiding. */
    public static final Easing exit = new Easing(0.3, 0.0, 1.0, 1.0);

    private Easings() {
    }

    public static Easing byName(String name) {
        if ("linear".equals(name)) {
            return LINEAR;
        }
        if ("exit".equals(name)) {
            return exit;
        }
        return STANDARD;
    }

    /** The same as byName. */
    public static Easing named(String name) {
        return byName(name);
    }
}
