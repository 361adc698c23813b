package unnamed;

/**
 * Redraw state shared between a text view's renderer and the work queued for it: dirty marks
 * content that must be drawn again, pending a redraw that is queued but has not run yet.
 */
public final class RenderFlags {
    public volatile boolean dirty;
    public volatile boolean pending;
}
