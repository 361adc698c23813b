package unnamed;

/** A bitmap's size in pixels and the bytes it takes at 4 bytes a pixel. */
public final class BitmapSize {
    public final int width;
    public final int height;
    public final long byteCount;

    public BitmapSize(int width, int height, long byteCount) {
        this.width = width;
        this.height = height;
        this.byteCount = byteCount;
    }
}
