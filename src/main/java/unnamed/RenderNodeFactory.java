package unnamed;

import android.graphics.RenderNode;

/** Render nodes for the glass of PhoneTabView (API 29). */
public final class RenderNodeFactory {
    private RenderNodeFactory() {
    }

    /** A new, empty node without a debug name. */
    public static RenderNode create() {
        return new RenderNode(null);
    }
}
