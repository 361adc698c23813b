package unnamed;

/**
 * Accepts the sizes that fit in a camera's largest recording size, in either orientation.
 */
public final class SizeFilter {
    public final int maxWidth;
    public final int maxHeight;

    public SizeFilter(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public boolean accepts(int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        return longSide <= Math.max(this.maxWidth, this.maxHeight)
                && shortSide <= Math.min(this.maxWidth, this.maxHeight);
    }
}
