package unnamed;

/**
 * Where a flying element starts and where its chrome ends, in the page's own coordinates
 * (x, y, width, height each), the start corner radius, and an optional scrim: its colors from top
 * to bottom and its height. gradientColors is null when there is no scrim.
 */
public final class ElementBounds {
    public final double[] startBounds;
    public final double[] endBounds;
    public final double startRadius;
    public final int[] gradientColors;
    public final double scrimHeight;

    public ElementBounds(double[] startBounds, double[] endBounds, double startRadius, int[] gradientColors, double scrimHeight) {
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.startRadius = startRadius;
        this.gradientColors = gradientColors;
        this.scrimHeight = scrimHeight;
    }
}
