package unnamed;

/** The measure result of a layout that has not measured anything yet: no width, no height. */
public final class EmptyLayoutResult {
    public final int width;
    public final int height;

    public EmptyLayoutResult() {
        this.width = 0;
        this.height = 0;
    }
}
