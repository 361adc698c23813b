package unnamed;

import android.graphics.RenderNode;

/** Drops a RenderNode's recorded drawing (API 29). */
public final class RenderNodeInvalidator {
    private RenderNodeInvalidator() {
    }

    /** After a resize the recorded display list no longer fits; the next recording replaces it. */
    public static void invalidate(RenderNode node) {
        node.discardDisplayList();
    }
}
