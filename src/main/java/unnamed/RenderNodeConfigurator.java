package unnamed;

import android.graphics.Outline;
import android.graphics.RenderNode;
import android.view.SurfaceControl;

/** RenderNode geometry (API 29). */
public final class RenderNodeConfigurator {
    private RenderNodeConfigurator() {
    }

    /** Places the node at the origin of whoever draws it, width by height. */
    public static void setSize(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    /** Gives the node its outline and clips what it draws to it. */
    public static void setOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
        node.setClipToOutline(true);
    }

    /** An empty transaction, applied with a frame so the frame lands in a surface sync. */
    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }
}
