/*
 * Draws a rounded pane in three layers: the blurred backdrop of the nearest enclosing
 * PlaylistGlassSceneView, clipped to the rounded shape, then the surface colour filled over it,
 * then a 1 dp rim stroked just inside the edge. findScene walks up the parent chain on every draw,
 * so the pane never registers with its scene. setSurface and layout changes invalidate the view,
 * so the next onDraw uses the new colour or offset. With no scene, or a scene that draws nothing,
 * only the fill and rim appear.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

/**
 * A rounded glass pane: the enclosing PlaylistGlassSceneView's blurred backdrop, tinted with the
 * surface colour and edged with a faint light rim.
 */
public final class PlaylistGlassFaceView extends View {
    public final float density;
    public final Paint surfacePaint;
    public final Paint rimPaint;
    public final Path shape;
    public final RectF bounds;
    public int surface;

    public PlaylistGlassFaceView(Context context) {
        super(context);
        this.density = context.getResources().getDisplayMetrics().density;
        this.surfacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.surfacePaint.setStyle(Paint.Style.FILL);
        this.rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rimPaint.setStyle(Paint.Style.STROKE);
        // 1 dp in pixels; density 3 gives a 3 px rim.
        this.rimPaint.setStrokeWidth(this.density);
        // White at 20% alpha.
        this.rimPaint.setColor(0x33FFFFFF);
        this.shape = new Path();
        this.bounds = new RectF();
    }

    public final void setSurface(int color) {
        this.surface = color;
        invalidate();
    }

    public final PlaylistGlassSceneView findScene() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof PlaylistGlassSceneView) return (PlaylistGlassSceneView) parent;
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The backdrop offset depends on the position, so a move redraws the face.
        if (changed) invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return;
        // A 20 dp corner, at most half the shorter side.
        float radius = Math.min(20.0f * this.density, Math.min(width, height) / 2.0f);
        // A stroke straddles its path, so insetting by half its width keeps the rim inside the
        // view.
        float inset = this.rimPaint.getStrokeWidth() / 2.0f;
        this.bounds.set(0.0f, 0.0f, width, height);
        this.shape.reset();
        this.shape.addRoundRect(this.bounds, radius, radius, Path.Direction.CW);
        // The scene draws its backdrop at full scene size, so the clip trims it to the pane;
        // restore drops the clip before the fill and rim.
        canvas.save();
        canvas.clipPath(this.shape);
        PlaylistGlassSceneView scene = findScene();
        if (scene != null) scene.drawBackdrop(canvas, this);
        canvas.restore();
        this.surfacePaint.setColor(this.surface);
        canvas.drawPath(this.shape, this.surfacePaint);
        // bounds is reset at the start of each draw, so this shrink never builds up.
        this.bounds.inset(inset, inset);
        // Reducing the radius by the inset keeps the rim's corners matched to the filled shape.
        canvas.drawRoundRect(this.bounds, radius - inset, radius - inset, this.rimPaint);
    }
}
