/*
 * Immutable mapping that scales rectangles, given as x, y, width and height, and then shifts their
 * origin by an offset minus a pivot.
 */
package unnamed;

public final class AffineMatrix {
    public final double scale;
    public final double offsetX;
    public final double offsetY;
    public final double pivotX;
    public final double pivotY;

    public AffineMatrix(double d, double d2, double d3, double d4, double d5) {
        this.scale = d;
        this.offsetX = d2;
        this.offsetY = d3;
        this.pivotX = d4;
        this.pivotY = d5;
    }

    // Scales and shifts a rectangle; null for non-finite values or a non-positive size.
    public final double[] transform(double d, double d2, double d3, double d4) {
        // Math.abs(v) <= MAX_VALUE is false for NaN and for both infinities, so only finite values
        // with a positive width and height get through.
        if (Math.abs(d) <= Double.MAX_VALUE && Math.abs(d2) <= Double.MAX_VALUE && Math.abs(d3) <= Double.MAX_VALUE && Math.abs(d4) <= Double.MAX_VALUE && !(d3 <= 0.0d) && !(d4 <= 0.0d)) {
            double d5 = this.scale;
            // For example, scale 2, offset (10, 0), pivot (4, 0) and the rectangle (3, 1, 5, 6)
            // give (12, 2, 10, 12); width and height are only scaled.
            return new double[]{(d * d5) + this.offsetX - this.pivotX, (d2 * d5) + this.offsetY - this.pivotY, d3 * d5, d5 * d4};
        }
        return null;
    }
}
