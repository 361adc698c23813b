package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.views.view.ReactViewGroup;

/**
 * Holds a playlist scene whose first child is the backdrop. While active, the backdrop is also
 * recorded, blurred, into a render node that the PlaylistGlassFaceView descendants draw behind
 * their surface colour.
 */
public final class PlaylistGlassSceneView extends ReactViewGroup {
    public final float blurRadius;
    public RenderNode backdropNode;
    public boolean active;

    public PlaylistGlassSceneView(Context context) {
        super(context);
        // A 24 dp blur, in pixels.
        this.blurRadius = 24.0f * context.getResources().getDisplayMetrics().density;
    }

    public final void setActive(boolean value) {
        if (this.active == value) return;
        this.active = value;
        // An inactive scene keeps no recording, so faces fall back to their plain surface.
        if (!value) discardBackdrop();
        invalidate();
        invalidateFaces(this);
    }

    public static void invalidateFaces(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PlaylistGlassFaceView) {
                child.invalidate();
            } else if (child instanceof ViewGroup) {
                invalidateFaces((ViewGroup) child);
            }
        }
    }

    public final void discardBackdrop() {
        RenderNode node = this.backdropNode;
        if (node != null) node.discardDisplayList();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The backdrop is recorded only on a hardware canvas, which render nodes need, and only
        // while it has a size.
        if (this.active && canvas.isHardwareAccelerated() && child == getChildAt(0) && getWidth() > 0 && getHeight() > 0) {
            RenderNode node = this.backdropNode;
            if (node == null) {
                node = new RenderNode("PlaylistGlassBackdrop");
                node.setRenderEffect(RenderEffect.createBlurEffect(this.blurRadius, this.blurRadius, Shader.TileMode.CLAMP));
                this.backdropNode = node;
            }
            node.setPosition(0, 0, getWidth(), getHeight());
            RecordingCanvas recording = node.beginRecording();
            try {
                super.drawChild(recording, child, drawingTime);
            } finally {
                node.endRecording();
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Draws the blurred backdrop into the face's canvas, shifted so the part behind the face lines
     * up with it. Returns false when there is nothing to draw.
     */
    public final boolean drawBackdrop(Canvas canvas, View face) {
        RenderNode node = this.backdropNode;
        if (!this.active || node == null || !node.hasDisplayList() || !canvas.isHardwareAccelerated()) return false;
        float dx = 0.0f;
        float dy = 0.0f;
        View view = face;
        while (view != this) {
            dx += view.getLeft() + view.getTranslationX();
            dy += view.getTop() + view.getTranslationY();
            // A face outside this scene has no backdrop.
            if (!(view.getParent() instanceof View)) return false;
            View parent = (View) view.getParent();
            // A face inside the backdrop itself would draw the recording that holds it.
            if (parent == this && view == getChildAt(0)) return false;
            dx -= parent.getScrollX();
            dy -= parent.getScrollY();
            view = parent;
        }
        canvas.save();
        canvas.translate(-dx, -dy);
        canvas.drawRenderNode(node);
        canvas.restore();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        discardBackdrop();
        super.onDetachedFromWindow();
    }
}
