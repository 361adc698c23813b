package unnamed;

/**
 * What a spoiler is drawn over: color is the background colour behind its text, which covers the
 * hidden text while the particles play.
 */
public final class SpoilerDrawState {
    public final int color;

    public SpoilerDrawState(int color) {
        this.color = color;
    }
}
