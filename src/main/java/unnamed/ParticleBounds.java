package unnamed;

/** Where one spoiler segment lies on the canvas: its left, top, width and height in pixels. */
public final class ParticleBounds {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public ParticleBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
