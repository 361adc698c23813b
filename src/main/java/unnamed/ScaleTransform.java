package unnamed;

/** A uniform scale followed by a translation, in pixels. */
public final class ScaleTransform {
    public final double scale;
    public final double offsetX;
    public final double offsetY;

    public ScaleTransform(double scale, double offsetX, double offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
